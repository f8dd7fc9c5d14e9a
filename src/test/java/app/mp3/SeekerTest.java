/*
 * Checks the position-to-time and time-to-position arithmetic of three MP3 seekers. These are a
 * constant-bitrate seeker, an IndexSeeker whose time and position lists are filled by hand, and an
 * InterpolatingSeeker over reference points.
 */
package app.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekerTest {
    @Test
    public void constantBitrateTimesCountFromTheFirstFrame() {
        ConstantBitrateSeeker seeker = new ConstantBitrateSeeker(1_000_100, 100, 8000, 100, false);

        // Byte 1100 is 1000 bytes past the first frame at 100, which is 8000 bits, or 1 s at 8000
        // bit/s. Byte 50 lies before the first frame and maps to 0.
        assertEquals(1_000_000, seeker.getTimeUs(1100));
        assertEquals(0, seeker.getTimeUs(50));
        assertEquals(8000, seeker.getAverageBitrate());
    }

    /** An index over 10 s and bytes 1000 to 1,001,000, with points at 1 s and 2 s. */
    private static IndexSeeker index() {
        IndexSeeker seeker = new IndexSeeker(10_000_000, 1000, 1_001_000);
        // Entries are appended in pairs so the two lists keep the same length and ascending order.
        seeker.timesUs.add(1_000_000);
        seeker.positions.add(101_000);
        seeker.timesUs.add(2_000_000);
        seeker.positions.add(201_000);
        return seeker;
    }

    @Test
    public void indexMapsPositionsAndTimesToItsEntries() {
        IndexSeeker seeker = index();
        // 150,000 lies between the entries at 101,000 and 201,000, so the earlier entry's time, 1
        // s, is returned.
        assertEquals(1_000_000, seeker.getTimeUs(150_000));

        SeekPoints exact = seeker.getSeekPoints(1_000_000);
        assertEquals(new SeekPoint(1_000_000, 101_000), exact.first);
        assertEquals(exact.first, exact.second);
        SeekPoints between = seeker.getSeekPoints(1_500_000);
        assertEquals(new SeekPoint(1_000_000, 101_000), between.first);
        assertEquals(new SeekPoint(2_000_000, 201_000), between.second);
        // A time past the last entry gets that entry on both sides.
        SeekPoints past = seeker.getSeekPoints(5_000_000);
        assertEquals(new SeekPoint(2_000_000, 201_000), past.first);
        assertEquals(past.first, past.second);
    }

    @Test
    public void indexBitrateNeedsADurationAndNearEndIsWithinATenthOfASecond() {
        // 1,000,000 bytes over 10 s is 8,000,000 bits over 10 s, or 800,000 bit/s. With no
        // duration the rate is unset.
        assertEquals(800_000, index().getAverageBitrate());
        assertEquals(C.RATE_UNSET_INT, new IndexSeeker(C.TIME_UNSET, 1000, 1_001_000).getAverageBitrate());
        // Near the end means less than 100,000 us past the last indexed time of 2 s.
        assertTrue(index().isNearEnd(2_099_999));
        assertFalse(index().isNearEnd(2_100_000));
    }

    @Test
    public void interpolationRunsBetweenReferencePointsAndStopsAtTheLast() {
        // Byte positions, then times in ms; the unknown duration becomes the last reference time.
        InterpolatingSeeker seeker = new InterpolatingSeeker(C.TIME_UNSET, new long[] {0, 1000, 3000}, new long[] {0, 100, 200});
        assertEquals(200_000, seeker.getDurationUs());
        // Byte 2000 is halfway from 1000 (100 ms) to 3000 (200 ms), giving 150 ms.
        assertEquals(150_000, seeker.getTimeUs(2000));

        // 50 ms is halfway from 0 to 100 ms, so the point falls at byte 500. A far later time
        // clamps to the last reference point.
        assertEquals(new SeekPoint(50_000, 500), seeker.getSeekPoints(50_000).first);
        assertEquals(new SeekPoint(200_000, 3000), seeker.getSeekPoints(999_999_999).first);
    }
}
