package app.playback.bridge;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * One track of a group as a selection candidate, with what the selector shares across the group: whether it
 * has mapped video tracks, the group's helper and the renderer's format support.
 */
public final class i_2 {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final int support;
    public final boolean hasMappedVideoTracks;
    public final h_2 helper;
    public final int formatSupport;

    public i_2(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters, int support,
               boolean hasMappedVideoTracks, h_2 helper, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        this.parameters = parameters;
        this.support = support;
        this.hasMappedVideoTracks = hasMappedVideoTracks;
        this.helper = helper;
        this.formatSupport = formatSupport;
    }
}
