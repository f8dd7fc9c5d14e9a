/*
 * Holds the home screen's views: the settings button, the permission wait spinner, the permission
 * request box with its title and subtitle, and the folder list. Unlike the other bindings, it
 * looks nothing up itself, so each field is exactly the reference the caller passed.
 */
package com.alsatro.clipbuddy.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of HomeFragment's layout.
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnSettings;
    public final ProgressBar permissionWaitProgress;
    public final ConstraintLayout permissionRequestBox;
    public final RecyclerView folderRecyclerView;
    public final TextView permissionRequestTitle;
    public final TextView permissionRequestSubtitle;

    /**
     * Stores the arguments without checks, so a null or wrongly ordered argument is kept as given.
     * Callers must pass the views in this parameter order, because two of the parameters share a
     * type and so do another two.
     */
    public FragmentHomeBinding(ConstraintLayout root, MaterialButton btnSettings, ProgressBar permissionWaitProgress,
                               ConstraintLayout permissionRequestBox, RecyclerView folderRecyclerView,
                               TextView permissionRequestTitle, TextView permissionRequestSubtitle) {
        this.root = root;
        this.btnSettings = btnSettings;
        this.permissionWaitProgress = permissionWaitProgress;
        this.permissionRequestBox = permissionRequestBox;
        this.folderRecyclerView = folderRecyclerView;
        this.permissionRequestTitle = permissionRequestTitle;
        this.permissionRequestSubtitle = permissionRequestSubtitle;
    }
}
