/*
 * Seeks through a table of (time, byte position) points kept as two parallel LongArrays. Both
 * getTimeUs and getSeekPoints floor-search one array and read the other at the same index. The
 * arrays are public and durationUs is not final, so points and duration can be changed from
 * outside after construction. Appending to one array without the other breaks the lookups.
 */
package app.mp3;

import androidx.media3.common.C;
import androidx.media3.common.util.LongArray;

import androidx.media3.common.util.Util;

import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

import java.math.RoundingMode;

public final class IndexSeeker implements Seeker {
    public final int averageBitrate;
    public long durationUs;
    public final LongArray positions;
    public final long dataEndPosition;
    public final LongArray timesUs;

    /**
     * The table starts with a single point: time 0 at dataStartPosition. timesUs and positions are
     * kept index-aligned.
     */
    public IndexSeeker(long durationUs, long dataStartPosition, long dataEndPosition) {
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
        this.timesUs = new LongArray(5);
        this.positions = new LongArray(5);
        this.timesUs.add(0L);
        this.positions.add(dataStartPosition);
        // The bitrate stays unset unless the duration is known and the scaled value lies in
        // 1..Integer.MAX_VALUE.
        int bitrate = C.RATE_UNSET_INT;
        if (durationUs != C.TIME_UNSET) {
            // Bytes times 8 bits times one million µs per second, divided by the duration, gives
            // bits per second. For example, 500,000 bytes over 4,000,000 µs gives 1,000,000. A
            // zero or out-of-int result leaves the bitrate unset.
            long scaled = Util.scaleLargeValue(dataEndPosition - dataStartPosition, 8000000L, durationUs, RoundingMode.HALF_UP);
            if (scaled > 0 && scaled <= Integer.MAX_VALUE) {
                bitrate = (int) scaled;
            }
        }
        this.averageBitrate = bitrate;
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getTimeUs(long position) {
        // Returns the time stored at the index that Util.binarySearchFloor finds for this byte position in
        // positions.
        return this.timesUs.get(Util.binarySearchFloor(this.positions, position, true, true));
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final boolean isSeekable() {
        // Always seekable, because the table has at least its starting point.
        return true;
    }

    /**
     * True when timeUs is under 100,000 µs past the last indexed time. Any time before that point
     * gives a negative difference, so it is also true. For example, last 2,000,000 and timeUs
     * 2,050,000 gives true.
     */
    public final boolean isNearEnd(long timeUs) {
        LongArray times = this.timesUs;
        return timeUs - times.get(times.size() - 1) < 100000;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // Index of the last time not above timeUs. A time before the first entry still gives index
        // 0.
        int index = Util.binarySearchFloor(this.timesUs, timeUs, true, true);

        LongArray times = this.timesUs;
        long seekTimeUs = times.get(index);
        LongArray positions = this.positions;
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, positions.get(index));
        // An exact hit, or a time at or past the last point, gives one point. Otherwise the next
        // point brackets the time: with times [0, 1,000,000], 400,000 gives points at 0 and
        // 1,000,000.
        if (seekTimeUs == timeUs || index == times.size() - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        int next = index + 1;
        return new SeekPoints(seekPoint, new SeekPoint(times.get(next), positions.get(next)));
    }
}
