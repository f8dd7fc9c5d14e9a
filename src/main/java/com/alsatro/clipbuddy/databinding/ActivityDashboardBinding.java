package com.alsatro.clipbuddy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of DashboardActivity's layout: its root and the toolbar.
 */
public final class ActivityDashboardBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    /**
     * The views are passed in rather than looked up, so no layout id is tied to this class.
     */
    public ActivityDashboardBinding(ConstraintLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
