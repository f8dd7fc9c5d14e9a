/*
 * Turns one track group into a list of audio track entries for a given renderer, one entry per
 * track in group order. The selector, parameters, video-track flag and per-renderer mixed-MIME
 * support array are stored once in the constructor and read on every call. Each call builds one
 * new channel-count constraint from the selector and hands that same instance to every entry it
 * creates. The support value for each entry comes from the caller's array at that track's index.
 */
package app.playback.bridge;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;

public final class FixedTrackSelectionFactory implements TrackSelectionFactory {
    public final DefaultTrackSelector trackSelector;
    public final DefaultTrackSelector.Parameters parameters;
    public final boolean hasMappedVideoTracks;
    /**
     * The constructor keeps the caller's array reference as given, so later changes the caller
     * makes to it show up in later calls.
     */
    public final int[] rendererMixedMimeTypeAdaptationSupports;

    public FixedTrackSelectionFactory(DefaultTrackSelector trackSelector, DefaultTrackSelector.Parameters parameters, boolean hasMappedVideoTracks, int[] rendererMixedMimeTypeAdaptationSupports) {
        this.trackSelector = trackSelector;
        this.parameters = parameters;
        this.hasMappedVideoTracks = hasMappedVideoTracks;
        this.rendererMixedMimeTypeAdaptationSupports = rendererMixedMimeTypeAdaptationSupports;
    }

    @Override
    public final ImmutableList createTrackSelection(int rendererIndex, TrackGroup group, int[] support) {
        DefaultTrackSelector trackSelector = this.trackSelector;
        // getClass() here only forces a NullPointerException before any work when the selector is
        // null.
        trackSelector.getClass();
        // All tracks in this group share one channel count constraint.
        AudioChannelCountConstraint channelCountConstraint = new AudioChannelCountConstraint(trackSelector);
        // rendererMixedMimeTypeAdaptationSupports must have an entry for every rendererIndex passed in.
        int mixedMimeTypeAdaptationSupport = this.rendererMixedMimeTypeAdaptationSupports[rendererIndex];
        ImmutableList.Builder listBuilder = ImmutableList.builder();
        // support must have at least group.length entries, one per track.
        for (int j = 0; j < group.length; j++) {
            int formatSupport = support[j];
            DefaultTrackSelector.Parameters parameters = this.parameters;
            boolean hasMappedVideoTracks = this.hasMappedVideoTracks;
            // Each entry gets its own track index j and that track's support value. For example, a
            // group of three tracks gives a list of three entries for tracks 0, 1 and 2.
            listBuilder.add(new AudioTrackInfo(rendererIndex, group, j, parameters, formatSupport, hasMappedVideoTracks, channelCountConstraint, mixedMimeTypeAdaptationSupport));
        }
        return listBuilder.build();
    }
}
