package com.alsatro.clipbuddy.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of a video row: its root, the options button, the thumbnail, the name and the duration.
 */
public final class ItemVideoBinding {
    public final ConstraintLayout root;
    public final ImageButton deleteButton;
    public final ShapeableImageView thumbnail;
    public final TextView nameText;
    public final TextView durationText;

    /**
     * The views are stored as passed, without lookups or null checks.
     */
    public ItemVideoBinding(ConstraintLayout root, ImageButton deleteButton, ShapeableImageView thumbnail,
                             TextView nameText, TextView durationText) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.durationText = durationText;
    }
}
