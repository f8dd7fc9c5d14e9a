package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * The dropdown end icon of a text field: u() opens or closes the field's dropdown, unless the previous
 * release just did (m, cleared once more than 300 ms have passed since the release at o).
 */
public final class i_2 {
    public final AutoCompleteTextView editText;
    public boolean m;
    public long o = Long.MAX_VALUE;

    public i_2(AutoCompleteTextView editText) {
        this.editText = editText;
    }

    public void u() {
        if (m) {
            m = false;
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
