// Stand-in for Material's package-private DropdownMenuEndIconDelegate: only the members
// MultiActionClickListener and DeferredActionRunnable use.
package endicon;

import android.widget.AutoCompleteTextView;

public abstract class DropdownIcon {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public abstract void togglePopup();

    public abstract void updatePopupState(boolean showing);
}
