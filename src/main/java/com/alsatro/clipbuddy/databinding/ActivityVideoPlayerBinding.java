/*
 * Looks up the player view and the volume, brightness and hint overlay views once by id inside an
 * already inflated root, so callers reach them through final fields instead of repeated lookups.
 * The root is cast to FrameLayout, so the layout passed in must have a FrameLayout at its top.
 */
package com.alsatro.clipbuddy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.alsatro.clipbuddy.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of VideoPlayerActivity's layout: the player view and the volume, brightness and hint overlays.
 */
public final class ActivityVideoPlayerBinding {
    public final FrameLayout root;
    public final PlayerView playerView;
    public final LinearLayout volumeLayout;
    public final TextView volumeText;
    public final ProgressBar volumeProgress;
    public final LinearLayout brightnessLayout;
    public final TextView brightnessText;
    public final ProgressBar brightnessProgress;
    public final LinearLayout overlayLayout;
    public final MaterialTextView resizeModeText;
    public final MaterialTextView hintText;

    /**
     * findViewById returns null for an id missing from this tree, so a missing view shows up later
     * as a null field. A view of the wrong class fails here with a ClassCastException when it is
     * assigned.
     */
    public ActivityVideoPlayerBinding(View root) {
        this.root = (FrameLayout) root;
        this.playerView = root.findViewById(R.id.playerView);
        this.volumeLayout = root.findViewById(R.id.volumeLayout);
        this.volumeText = root.findViewById(R.id.volumeText);
        this.volumeProgress = root.findViewById(R.id.volumeProgress);
        this.brightnessLayout = root.findViewById(R.id.brightnessLayout);
        this.brightnessText = root.findViewById(R.id.brightnessText);
        this.brightnessProgress = root.findViewById(R.id.brightnessProgress);
        this.overlayLayout = root.findViewById(R.id.overlayLayout);
        this.resizeModeText = root.findViewById(R.id.resizeModeText);
        this.hintText = root.findViewById(R.id.hintText);
    }
}
