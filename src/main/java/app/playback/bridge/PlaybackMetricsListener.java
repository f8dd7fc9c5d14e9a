package app.playback.bridge;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Playback metrics gathered from analytics events: the pending error, dropped and played frames, and the
 * data type of the last failed load.
 */
public final class PlaybackMetricsListener implements AnalyticsListener {
    /**
     * Fields start at null and 0. No overrides are needed, because AnalyticsListener's methods all
     * have defaults.
     */
    public PlaybackException pendingPlayerError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
}
