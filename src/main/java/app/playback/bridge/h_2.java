package app.playback.bridge;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * The selector that every track of one group is judged against.
 */
public final class h_2 {
    public final DefaultTrackSelector selector;

    public h_2(DefaultTrackSelector selector) {
        this.selector = selector;
    }
}
