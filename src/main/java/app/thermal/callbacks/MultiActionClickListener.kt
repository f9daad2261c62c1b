/*
 * Routes a click by actionId to one of several targets. The actions are back navigation on three
 * screens, dismissing a dialog, switching a date picker's input mode, clearing a text field,
 * toggling a dropdown popup, and showing or hiding a password. target must be the type the id
 * expects, or the cast throws ClassCastException.
 */
package app.thermal.callbacks

import com.google.android.material.datepicker.DatePickerHeaderToggle
import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.talletix.thermaleffect.ui.activity.DisclaimerActivity
import com.talletix.thermaleffect.ui.activity.MyWorkActivity
import com.talletix.thermaleffect.ui.activity.PrivacyPolicyActivity
import endicon.ClearTextIcon
import endicon.DropdownIcon
import endicon.PasswordToggleIcon

class MultiActionClickListener(private val actionId: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> (target as DisclaimerActivity).onBackPressed()
            1 -> (target as Dialog).dismiss()
            2 -> (target as MyWorkActivity).onBackPressed()
            3 -> (target as PrivacyPolicyActivity).onBackPressed()
            4 -> {
                // switches the picker between its two input modes
                val picker = target as DatePickerHeaderToggle
                // The confirm button is set from the current selection before the mode switch, so
                // a completed selection stays confirmable in the other mode.
                picker.confirmButton.isEnabled = picker.getDateSelector().isSelectionComplete
                picker.headerToggleButton.toggle()
                // inputMode alternates between 1 and 0; any value other than 1 becomes 1.
                picker.inputMode = if (picker.inputMode == 1) 0 else 1
                picker.updateToggleContentDescription(picker.headerToggleButton)
                // The picker fragment is restarted after inputMode changes, so it is rebuilt for
                // the new mode.
                picker.startPickerFragment()
            }
            5 -> {
                val clearTextIcon = target as ClearTextIcon
                // Nothing happens when no edit text is attached. Otherwise the text is cleared and
                // the icon is refreshed to match the empty field.
                clearTextIcon.editText?.let {
                    it.text?.clear()
                    clearTextIcon.refreshIconState()
                }
            }
            6 -> (target as DropdownIcon).togglePopup()
            else -> {
                val passwordToggle = target as PasswordToggleIcon
                passwordToggle.editText?.let { editText ->
                    val pos = editText.selectionEnd
                    // If the password mask is present it is removed and the text shows. Any other
                    // state gets the mask applied.
                    editText.transformationMethod = if (passwordToggle.editText?.transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
                    if (pos >= 0) editText.setSelection(pos)
                    passwordToggle.refreshIconState()
                }
            }
        }
    }
}
