package app.playback.bridge;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;

public final class FixedTrackSelectionFactory implements TrackSelectionFactory {
    public final DefaultTrackSelector trackGroups;
    public final DefaultTrackSelector.Parameters selector;
    public final boolean randomAccess;
    public final int[] indices;

    public FixedTrackSelectionFactory(DefaultTrackSelector trackGroups, DefaultTrackSelector.Parameters selector, boolean randomAccess, int[] indices) {
        this.trackGroups = trackGroups;
        this.selector = selector;
        this.randomAccess = randomAccess;
        this.indices = indices;
    }

    @Override
    public final ImmutableList createTrackSelection(int groupIndex, TrackGroup tracks, int[] types) {
        DefaultTrackSelector trackGroups = this.trackGroups;
        trackGroups.getClass();
        // All tracks in this group share one h_2 helper.
        h_2 helper = new h_2(trackGroups);
        // indices must have an entry for every groupIndex passed in.
        int formatIndex = this.indices[groupIndex];
        ImmutableList.Builder tracksArray = ImmutableList.builder();
        // types must have at least tracks.a entries, one per track.
        for (int j = 0; j < tracks.length; j++) {
            int index = types[j];
            DefaultTrackSelector.Parameters selector = this.selector;
            boolean randomAccess = this.randomAccess;
            tracksArray.add(new i_2(groupIndex, tracks, j, selector, index, randomAccess, helper, formatIndex));
        }
        return tracksArray.build();
    }
}
