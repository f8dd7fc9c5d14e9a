package app.playback.bridge;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

/**
 * Makes the track-selection entries of one renderer's track group, one per track.
 */
public interface TrackSelectionFactory {
    /**
     * supports is indexed by track within the group. The returned list has one entry per track.
     */
    ImmutableList createTrackSelection(int rendererIndex, TrackGroup group, int[] supports);
}
