package j0;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Playback metrics gathered from analytics events: the pending error (n), dropped (x) and played (y) frames,
 * and the data type of the last failed load (v).
 */
public final class j_2 implements AnalyticsListener {
    public PlaybackException n;
    public int x;
    public int y;
    public int v;
}
