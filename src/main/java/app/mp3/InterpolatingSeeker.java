package app.mp3;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

import android.util.Pair;

import androidx.media3.common.util.Util;

/**
 * Interpolates linearly between reference pairs of byte position and time in milliseconds.
 */
public final class InterpolatingSeeker implements Seeker {
    public final long durationUs;
    public final long[] referenceTimesMs;
    public final long[] referencePositions;

    /**
     * The arrays must be non-empty, of equal length and ascending. With an unset duration, an
     * empty referenceTimesMs throws ArrayIndexOutOfBoundsException here.
     */
    public InterpolatingSeeker(long durationUs, long[] referencePositions, long[] referenceTimesMs) {
        this.referencePositions = referencePositions;
        this.referenceTimesMs = referenceTimesMs;
        // An unknown duration (C.TIME_UNSET) is replaced by the last reference time, in
        // microseconds.
        this.durationUs = durationUs == C.TIME_UNSET ? Util.msToUs(referenceTimesMs[referenceTimesMs.length - 1]) : durationUs;
    }

    // Linearly maps value from the "from" table onto the "to" table.
    public static Pair interpolate(long value, long[] from, long[] to) {
        double fraction;
        // Values below from[0] still use index 0 and give a negative fraction, which extrapolates
        // backward from the first pair.
        int index = Util.binarySearchFloor(from, value, true, true);
        long fromStart = from[index];
        long toStart = to[index];
        int next = index + 1;
        // At the last entry there is no neighbour to interpolate toward, so the stored pair is
        // returned as is.
        if (next == from.length) {
            return Pair.create(Long.valueOf(fromStart), Long.valueOf(toStart));
        }
        long fromEnd = from[next];
        // When neighbouring "from" values are equal, the fraction is forced to 0 to avoid dividing
        // by zero.
        if (fromEnd == fromStart) {
            fraction = 0.0d;
        } else {
            fraction = ((double) value - fromStart) / (fromEnd - fromStart);
        }
        // The cast truncates toward zero. Example: at index 0 with from {0,100} and to {0,1000},
        // value 25 gives fraction 0.25 and the pair (25, 250).
        return Pair.create(Long.valueOf(value), Long.valueOf(((long) (fraction * (to[next] - toStart))) + toStart));
    }

    @Override
    public final int getAverageBitrate() {
        // No average bitrate is known, so this returns C.RATE_UNSET_INT.
        return C.RATE_UNSET_INT;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getTimeUs(long position) {
        // The table holds milliseconds, so the interpolated time is converted back to
        // microseconds.
        return Util.msToUs((Long) interpolate(position, this.referencePositions, this.referenceTimesMs).second);
    }

    @Override
    public final long getDataEndPosition() {
        // No data end position is known, so this returns C.INDEX_UNSET.
        return C.INDEX_UNSET;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long[] referenceTimesMs = this.referenceTimesMs;
        long[] referencePositions = this.referencePositions;
        // The time is clamped to 0..durationUs before lookup. referenceTimesMs is passed as the
        // "from" table and referencePositions as the "to" table. Both seek points are the same.
        Pair pair = interpolate(Util.usToMs(Util.constrainValue(timeUs, 0L, this.durationUs)), referenceTimesMs, referencePositions);

        // Except at the last entry, this is the requested time truncated to milliseconds. For
        // example, 2,500,700 µs becomes 2,500 ms, which gives 2,500,000 µs.
        long seekTimeUs = Util.msToUs(((Long) pair.first).longValue());
        long seekPosition = ((Long) pair.second).longValue();
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        return new SeekPoints(seekPoint, seekPoint);
    }
}
