package app.playback.bridge;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * The selector whose audio channel count constraints every track of one group is judged against.
 */
public final class AudioChannelCountConstraint {
    /**
     * One instance is shared by all tracks of a group, so every track is judged against the same
     * selector.
     */
    public final DefaultTrackSelector selector;

    public AudioChannelCountConstraint(DefaultTrackSelector selector) {
        this.selector = selector;
    }
}
