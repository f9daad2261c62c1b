// Stand-in for Material's MaterialDatePicker private header-toggle members (confirmButton,
// headerToggleButton, inputMode, getDateSelector, updateToggleContentDescription,
// startPickerFragment): only the members MultiActionClickListener uses.
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

public abstract class p_2 {
    /** confirmButton. */
    public Button S0;
    /** headerToggleButton. */
    public CheckableImageButton Q0;
    /** inputMode: 0 calendar, 1 text input. */
    public int x0;

    /** getDateSelector(). */
    public abstract DateSelector<?> V();

    /** updateToggleContentDescription(toggle). */
    public abstract void Z(CheckableImageButton toggle);

    /** startPickerFragment(). */
    public abstract void Y();
}
