/*
 * Inflates the dashboard layout, checks that it has a toolbar, and makes it the content view. It
 * then finds the NavController that serves the nav host container and wires the toolbar to it.
 * homeFragment is the only top-level destination, so every other destination gets an Up button.
 * Destination changes update the toolbar and are also passed to ActivityNavigationListener with
 * this activity. The content view must be set before the lookup, and onCreate throws
 * IllegalStateException if no controller is found.
 */
package com.alsatro.clipbuddy.ui.dashboard;

import com.alsatro.clipbuddy.databinding.ActivityDashboardBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsatro.clipbuddy.R;

import dashboardnav.ActivityNavigationListener;
import dashboardnav.UpFallbackListener;
import dashboardnav.ToolbarUpClickListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import navigation.NavControllerLookup;
import androidx.navigation.NavController;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ui.ToolbarOnDestinationChangedListener;

import androidx.core.app.ActivityCompat;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DashboardActivity extends AppCompatActivity {
    public static final int INITIAL_STATE;
    public ActivityDashboardBinding binding;
    public NavController navController;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated with no parent and is not attached. Its root is cast to
        // ConstraintLayout, so the layout's root element must be one, or a ClassCastException
        // follows.
        View root = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
        // A missing toolbar stops creation at once, and the message carries the toolbar's resource
        // name.
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        ActivityDashboardBinding dashboardBinding = new ActivityDashboardBinding(layout, toolbarView);
        this.binding = dashboardBinding;
        // This must come before the container lookup below, which searches the activity's own view
        // hierarchy.
        setContentView(layout);

        NavController controller = null;
        NavControllerLookup parentStep = NavControllerLookup.PARENT_STEP;
        NavControllerLookup controllerLookup = NavControllerLookup.CONTROLLER_STEP;

        int id = R.id.nav_host_fragment_container;
        View requireViewById;
        // On API 28 and up the platform lookup throws by itself if the view is absent. Older
        // versions do the same check by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            requireViewById = ActivityCompat.requireViewById(this, id);
        } else {
            requireViewById = findViewById(id);
            if (requireViewById == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(requireViewById, "requireViewById<View>(activity, viewId)");

        // The lazy sequence starts at the host view, and each next element comes from PARENT_STEP
        // until it yields null. Each element is mapped through CONTROLLER_STEP and the nulls are
        // dropped. Only the first controller is taken, so the walk stops as soon as one is found.
        Sequence parents = SequencesKt.generateSequence(requireViewById, parentStep);
        Sequence controllers = SequencesKt.map(parents, controllerLookup);
        Sequence nonNullControllers = SequencesKt.filterNotNull(controllers);
        Iterator it2 = nonNullControllers.iterator();
        NavController primaryNavFragment = (NavController) (!it2.hasNext() ? null : it2.next());
        if (primaryNavFragment != null) {
            controller = primaryNavFragment;
        }

        // When controller is set it is the same object as primaryNavFragment.
        if (controller != null) {
            this.navController = primaryNavFragment;

            // The one top-level destination is copied into a HashSet for the builder. upFallback
            // is handed to the configuration as its fallback when navigating up.
            Set singleton = Collections.singleton(Integer.valueOf(R.id.homeFragment));
            Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
            HashSet hashSet = new HashSet();
            hashSet.addAll(singleton);
            UpFallbackListener upFallback = new UpFallbackListener();
            AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder(hashSet).setFallbackOnNavigateUpListener(upFallback).build();

            // These null checks guard fields assigned earlier in this method, so they pass here. A
            // failure would throw UninitializedPropertyAccessException naming the property.
            ActivityDashboardBinding binding = this.binding;
            if (binding != null) {
                MaterialToolbar toolbar = binding.toolbar;
                NavController controller2 = this.navController;
                if (controller2 != null) {
                    controller2.addOnDestinationChangedListener(new ToolbarOnDestinationChangedListener(toolbar, appBarConfig));
                    // Up taps use the same configuration, so taps on a top-level destination
                    // follow the same rule as the icon the toolbar shows.
                    toolbar.setNavigationOnClickListener(new ToolbarUpClickListener(controller2, appBarConfig));

                    NavController controller3 = this.navController;
                    if (controller3 != null) {
                        // This return is the method's only normal exit.
                        controller3.addOnDestinationChangedListener(new ActivityNavigationListener(this));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                }

                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Reached when the walk yields no controller. The message gives the container ID as a raw
        // integer.
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + id);
    }
}
