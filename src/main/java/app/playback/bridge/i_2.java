package app.playback.bridge;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * One track of a group as a selection candidate, with what the selector shares across the group: whether it
 * has mapped video tracks, the group's helper and the renderer's format support.
 */
public final class i_2 extends j_2 {
    public final boolean hasMappedVideoTracks;
    public final h_2 helper;
    public final int formatSupport;

    public i_2(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters, int support,
               boolean hasMappedVideoTracks, h_2 helper, int formatSupport) {
        super(rendererIndex, group, trackIndex, parameters, support);
        this.hasMappedVideoTracks = hasMappedVideoTracks;
        this.helper = helper;
        this.formatSupport = formatSupport;
    }
}
