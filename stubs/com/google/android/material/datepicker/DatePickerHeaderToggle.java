// Stand-in for Material's MaterialDatePicker private header-toggle members (confirmButton,
// headerToggleButton, inputMode, getDateSelector, updateToggleContentDescription,
// startPickerFragment): only the members MultiActionClickListener uses.
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

/**
 * These members are public and abstract here, while MaterialDatePicker keeps them private.
 */
public abstract class DatePickerHeaderToggle {
    public Button confirmButton;
    public CheckableImageButton headerToggleButton;
    /** 0 calendar, 1 text input. */
    public int inputMode;

    public abstract DateSelector<?> getDateSelector();

    public abstract void updateToggleContentDescription(CheckableImageButton toggle);

    public abstract void startPickerFragment();
}
