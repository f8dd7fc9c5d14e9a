package com.alsatro.clipbuddy.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a folder row: its root, the folder's name and its video count.
 */
public final class ItemFolderBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The views are stored as passed: titleView holds the folder name and subtitleView its video
     * count.
     */
    public ItemFolderBinding(ConstraintLayout root, TextView titleView, TextView subtitleView, int layout) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
