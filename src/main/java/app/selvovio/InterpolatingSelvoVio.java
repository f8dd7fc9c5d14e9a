package app.selvovio;

import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

import android.util.Pair;

import androidx.media3.common.util.Util;

public final class InterpolatingSelvoVio implements Seeker {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public InterpolatingSelvoVio(long durationUs, long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        // An unknown duration (-9223372036854775807) is replaced by Util.R applied to the last
        // positions entry.
        this.durationUs = durationUs == -9223372036854775807L ? Util.msToUs(positions[positions.length - 1]) : durationUs;
    }

    // Linearly maps value from the "from" table onto the "to" table.
    public static Pair interpolate(long value, long[] from, long[] to) {
        double fraction;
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
        // No average bitrate is known, so this returns -2147483647.
        return -2147483647;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getPosition(long position) {
        return Util.msToUs((Long) interpolate(position, this.timesUs, this.positions).second);
    }

    @Override
    public final long getStartTimeUs() {
        return -1L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long[] positions = this.positions;
        long[] times = this.timesUs;
        // The time is clamped to 0..durationUs before lookup. positions is passed as the "from"
        // table and timesUs as the "to" table. Both seek points are the same.
        Pair pair = interpolate(Util.usToMs(Util.constrainValue(timeUs, 0L, this.durationUs)), positions, times);

        long seekTimeUs = Util.msToUs(((Long) pair.first).longValue());
        long seekPosition = ((Long) pair.second).longValue();
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        return new SeekPoints(seekPoint, seekPoint);
    }
}
