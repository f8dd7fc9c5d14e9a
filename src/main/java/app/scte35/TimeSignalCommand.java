package app.scte35;

import android.os.Parcel;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

/**
 * A time_signal command: a splice time in 90 kHz ticks and that time as a playback position.
 */
public final class TimeSignalCommand extends SpliceCommand {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    /**
     * Reads a splice_time(): a time-specified flag in the top bit, and when it is set a 33-bit PTS to
     * which the section's adjustment is added, wrapping at 33 bits. Without the flag the time is unset.
     */
    public static long parseSpliceTime(long ptsAdjustment, ParsableByteArray reader) {
        long firstByte = reader.readUnsignedByte();
        if ((firstByte & 0x80) == 0) {
            return C.TIME_UNSET;
        }
        // Bit 0 of the first byte is the 33rd PTS bit and the next four bytes are the low 32. For
        // example, 0x81 followed by 0x00000010 gives 2^32 + 16.
        long ptsTime = (firstByte & 1L) << 32 | reader.readUnsignedInt();
        // The mask wraps the sum to 33 bits, so 0x1FFFFFFFF + 2 gives 1.
        return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A reader must take ptsTime first and then playbackPositionUs.
        dest.writeLong(this.ptsTime);
        dest.writeLong(this.playbackPositionUs);
    }
}
