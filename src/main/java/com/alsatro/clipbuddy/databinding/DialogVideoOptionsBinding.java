/*
 * Inflates the video options dialog's layout and holds its message, name field and buttons.
 * VideoOptionsDialog then decides which of these views to show. The constructor casts the root, so
 * the layout's top view must be a LinearLayout.
 */
package com.alsatro.clipbuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsatro.clipbuddy.R;

/**
 * View binding of the video options dialog: the name field with its save button, the delete question with
 * its button, and cancel.
 */
public final class DialogVideoOptionsBinding {
    public final LinearLayout root;
    public final TextView messageText;
    public final EditText editText;
    public final Button btnSave;
    public final Button btnDelete;
    public final Button btnCancel;

    public DialogVideoOptionsBinding(View root) {
        this.root = (LinearLayout) root;
        this.messageText = root.findViewById(R.id.messageText);
        this.editText = root.findViewById(R.id.editText);
        this.btnSave = root.findViewById(R.id.btnSave);
        this.btnDelete = root.findViewById(R.id.btnDelete);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the view is created unattached. The
     * caller places it, as Dialog.setContentView does.
     */
    public static DialogVideoOptionsBinding inflate(LayoutInflater inflater) {
        return new DialogVideoOptionsBinding(inflater.inflate(R.layout.dialog_video_options, null, false));
    }
}
