package media;

import androidx.media3.common.util.TimestampAdjuster;

/**
 * A stream's timestamp adjuster, over media3's TimestampAdjuster. offsetUs is the adjuster's
 * current offset, updated under this object's lock by each adjustment.
 */
public final class TimeAdjuster {
    private final TimestampAdjuster adjuster;
    public long offsetUs;

    public TimeAdjuster(long firstSampleTimestampUs) {
        this.adjuster = new TimestampAdjuster(firstSampleTimestampUs);
        this.offsetUs = this.adjuster.getTimestampOffsetUs();
    }

    /** A 90 kHz transport-stream time as an adjusted time in microseconds. */
    public synchronized long adjust(long pts90Khz) {
        long timeUs = this.adjuster.adjustTsTimestamp(pts90Khz);
        this.offsetUs = this.adjuster.getTimestampOffsetUs();
        return timeUs;
    }

    /** A sample time in microseconds, adjusted; the first one fixes the offset. */
    public synchronized long adjustSample(long timeUs) {
        long adjustedUs = this.adjuster.adjustSampleTimestamp(timeUs);
        this.offsetUs = this.adjuster.getTimestampOffsetUs();
        return adjustedUs;
    }
}
