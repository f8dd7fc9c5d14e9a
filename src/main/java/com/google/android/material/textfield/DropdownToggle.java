package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * The dropdown end icon of a text field: showHideDropdown() opens or closes the field's dropdown, unless the
 * previous release just did (dropdownPopupDirty, cleared once more than 300 ms have passed since the release at
 * dropdownPopupActivatedAt).
 */
public final class DropdownToggle {
    public final AutoCompleteTextView editText;
    public boolean dropdownPopupDirty;
    /**
     * Long.MAX_VALUE means no release has been recorded yet.
     */
    public long dropdownPopupActivatedAt = Long.MAX_VALUE;

    public DropdownToggle(AutoCompleteTextView editText) {
        this.editText = editText;
    }

    public void showHideDropdown() {
        // The dirty flag swallows exactly one call and then clears, so the next call toggles the
        // dropdown again.
        if (dropdownPopupDirty) {
            dropdownPopupDirty = false;
            return;
        }
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.requestFocus();
            editText.showDropDown();
        }
    }
}
