package app.playback.bridge;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * One track of a group as a selection candidate, with what the selector shares across the group: whether it
 * has mapped video tracks, the channel count constraint and the renderer's support for mixing MIME types.
 */
public final class AudioTrackInfo extends TrackInfo {
    public final boolean hasMappedVideoTracks;
    public final AudioChannelCountConstraint withinAudioChannelCountConstraints;
    public final int mixedMimeTypeAdaptationSupport;

    public AudioTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters, int support,
               boolean hasMappedVideoTracks, AudioChannelCountConstraint withinAudioChannelCountConstraints, int mixedMimeTypeAdaptationSupport) {
        // super reads the format with group.getFormat(trackIndex) before these fields are set. An
        // index outside the group throws before construction finishes.
        super(rendererIndex, group, trackIndex, parameters, support);
        this.hasMappedVideoTracks = hasMappedVideoTracks;
        this.withinAudioChannelCountConstraints = withinAudioChannelCountConstraints;
        this.mixedMimeTypeAdaptationSupport = mixedMimeTypeAdaptationSupport;
    }
}
