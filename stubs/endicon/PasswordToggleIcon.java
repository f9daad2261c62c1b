// Stand-in for Material's package-private PasswordToggleEndIconDelegate: only the members
// MultiActionClickListener uses.
package endicon;

import android.widget.EditText;

public abstract class PasswordToggleIcon {
    public EditText editText;

    public abstract void refreshIconState();
}
