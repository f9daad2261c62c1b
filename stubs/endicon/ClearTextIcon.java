// Stand-in for Material's package-private ClearTextEndIconDelegate: only the members
// MultiActionClickListener and DeferredActionRunnable use.
package endicon;

import android.widget.EditText;

public abstract class ClearTextIcon {
    public EditText editText;

    public abstract void refreshIconState();

    public abstract void animateIcon(boolean show);
}
