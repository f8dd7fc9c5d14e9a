/*
 * Builds splice sections with the Bits writer and a shared header, decodes them with
 * SpliceInfoDecoder and checks the resulting commands. decode wraps a command body in a header
 * carrying its length and type, on a buffer at 5 s with a 1 s subsample offset. The tests cover
 * splice insert in its program, component, cancelled and immediate forms, along with null,
 * time-signal, schedule and private commands. They also cover an unhandled type and a schedule's
 * Parcel round trip.
 */
package app.scte35;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sections built bit by bit, decoded as the player's metadata renderer decodes them. */
@RunWith(RobolectricTestRunner.class)
public class SpliceInfoDecoderTest {
    /** Big-endian bit writer for a splice_info_section. */
    private static final class Bits {
        /**
         * Holds whole bytes only, most significant bit first.
         */
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * current gathers bits toward the next byte, and count says how many it holds, from 0 to
         * 7.
         */
        int current;
        int count;

        Bits put(long value, int width) {
            for (int bit = width - 1; bit >= 0; bit--) {
                // Takes bits from the top of the width downward, so put(5, 3) appends 1, 0, 1.
                current = current << 1 | (int) (value >>> bit & 1);
                // Only a full byte is written, so leftover bits at the end never reach out. Every
                // section here therefore adds up to whole bytes.
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        /** splice_time(): the specified flag, then a 33-bit PTS. */
        Bits time(long pts) {
            // 1 + 6 + 33 = 40 bits, five whole bytes.
            return put(1, 1).put(0x3F, 6).put(pts, 33);
        }
    }

    /** A section of the given type around the command body, with a PTS adjustment of 1 s. */
    private static Metadata decode(int type, int commandLength, byte[] body) {
        // The 11 counts the header bytes after the 12-bit length field up to and including the
        // type byte: 8 + 7 + 33 + 8 + 12 + 12 + 8 = 88 bits.
        Bits bits = new Bits().put(0xFC, 8).put(0, 2).put(3, 2).put(11 + commandLength + body.length, 12)
                .put(0, 8).put(0, 7).put(90_000, 33).put(0, 8).put(0xFFF, 12).put(commandLength, 12).put(type, 8);
        bits.out.write(body, 0, body.length);
        MetadataInputBuffer buffer = new MetadataInputBuffer();
        buffer.timeUs = 5_000_000;
        buffer.subsampleOffsetUs = 1_000_000;
        // The decoder reads the wrapped bytes from position 0.
        buffer.data = ByteBuffer.wrap(bits.out.toByteArray());
        return new SpliceInfoDecoder().decode(buffer);
    }

    private static Metadata decode(int type, Bits body) {
        byte[] bytes = body.out.toByteArray();
        return decode(type, bytes.length, bytes);
    }

    @Test
    public void insertSectionDecodesToItsEvent() {
        // Event 42 with its cancel bit clear has out-of-network, program splice and duration set
        // but is not immediate. It carries a splice time of 900,000 ticks, an auto-return break of
        // 2,700,000 ticks, program 7, and avail 1 of 2.
        Bits body = new Bits().put(42, 32).put(0x7F, 8)
                .put(1, 1).put(1, 1).put(1, 1).put(0, 1).put(0xF, 4).time(900_000)
                .put(1, 1).put(0x3F, 6).put(2_700_000, 33).put(7, 16).put(1, 8).put(2, 8);
        Metadata metadata = decode(5, body);

        assertEquals(1, metadata.length());
        SpliceInsertCommand insert = (SpliceInsertCommand) metadata.get(0);
        assertEquals(42, insert.spliceEventId);
        assertFalse(insert.spliceEventCancelIndicator);
        assertTrue(insert.outOfNetworkIndicator);
        assertTrue(insert.programSpliceFlag);
        // 900,000 plus the 90,000 adjustment.
        assertEquals(990_000, insert.programSplicePts);
        // 11 s of PTS after the section's adjustment, plus the buffer's 1 s subsample offset.
        assertEquals(12_000_000, insert.programSplicePlaybackPositionUs);
        assertTrue(insert.autoReturn);
        // 2,700,000 ticks at 90,000 per second are 30 s.
        assertEquals(30_000_000, insert.breakDurationUs);
        assertEquals(7, insert.uniqueProgramId);
        assertEquals(2, insert.availsExpected);
    }

    @Test
    public void cancelledComponentAndImmediateInserts() {
        // A set cancel bit ends the command after its first byte, leaving both times unset and no
        // components.
        SpliceInsertCommand cancelled = (SpliceInsertCommand) decode(5, new Bits().put(1, 32).put(0xFF, 8)).get(0);
        assertTrue(cancelled.spliceEventCancelIndicator);
        assertEquals(C.TIME_UNSET, cancelled.programSplicePts);
        assertEquals(C.TIME_UNSET, cancelled.breakDurationUs);
        assertTrue(cancelled.componentSpliceList.isEmpty());

        // Program splice is clear, and a component count of 2 follows: tag 9 with time 0, then tag
        // 10 whose time flag is clear.
        Bits components = new Bits().put(2, 32).put(0, 8).put(0, 1).put(0, 1).put(0, 1).put(0, 1).put(0, 4)
                .put(2, 8).put(9, 8).time(0).put(10, 8).put(0, 1).put(0x7F, 7).put(0, 16).put(0, 8).put(0, 8);
        SpliceInsertCommand perComponent = (SpliceInsertCommand) decode(5, components).get(0);
        assertFalse(perComponent.programSpliceFlag);
        assertEquals(C.TIME_UNSET, perComponent.programSplicePts);
        assertEquals(2, perComponent.componentSpliceList.size());
        SpliceComponent first = (SpliceComponent) perComponent.componentSpliceList.get(0);
        assertEquals(9, first.componentTag);
        // 0 plus the 90,000 adjustment. adjustedTime turns that into 1 s and adds the 1 s
        // subsample offset, giving 2,000,000.
        assertEquals(90_000, first.spliceTime);
        assertEquals(2_000_000, first.adjustedTime);
        assertEquals(C.TIME_UNSET, ((SpliceComponent) perComponent.componentSpliceList.get(1)).spliceTime);

        // Program splice and immediate are set, so no splice time is written and the PTS stays
        // unset.
        Bits immediate = new Bits().put(3, 32).put(0, 8).put(0, 1).put(1, 1).put(0, 1).put(1, 1).put(0, 4)
                .put(0, 16).put(0, 8).put(0, 8);
        SpliceInsertCommand now = (SpliceInsertCommand) decode(5, immediate).get(0);
        assertTrue(now.spliceImmediateFlag);
        assertEquals(C.TIME_UNSET, now.programSplicePts);
    }

    @Test
    public void otherCommandTypes() {
        // Type 0 with an empty body gives a null command, while type 7 yields no entry at all.
        assertTrue(decode(0, new Bits()).get(0) instanceof SpliceNullCommand);
        assertEquals(0, decode(7, new Bits().put(0, 8)).length());

        // 0x1FFFFFFFF is the largest 33-bit value; adding 90,000 passes 2^33, and what remains is
        // 89,999.
        TimeSignalCommand signal = (TimeSignalCommand) decode(6, new Bits().time(0x1FFFFFFFFL)).get(0);
        // The adjustment wraps the 33-bit PTS around.
        assertEquals(89_999, signal.ptsTime);

        // Two events follow. Event 5 covers the whole program at UTC time 1,700,000,000 with
        // program 4. Event 6 has one component, tag 3, at 1,700,000,100.
        Bits schedule = new Bits().put(2, 8)
                .put(5, 32).put(0, 8).put(1, 1).put(1, 1).put(0, 1).put(0x1F, 5).put(1_700_000_000L, 32).put(4, 16).put(0, 8).put(0, 8)
                .put(6, 32).put(0, 8).put(0, 1).put(0, 1).put(0, 1).put(0x1F, 5).put(1, 8).put(3, 8).put(1_700_000_100L, 32).put(0, 16).put(0, 8).put(0, 8);
        SpliceScheduleCommand command = (SpliceScheduleCommand) decode(4, schedule).get(0);
        SpliceScheduleEvent programEvent = (SpliceScheduleEvent) command.events.get(0);
        assertEquals(1_700_000_000L, programEvent.utcSpliceTime);
        assertEquals(4, programEvent.uniqueProgramId);
        ScheduleComponent component = (ScheduleComponent) ((SpliceScheduleEvent) command.events.get(1)).components.get(0);
        assertEquals(1_700_000_100L, component.utcSpliceTime);

        // A schedule crosses a Parcel inside its Metadata.
        Parcel parcel = Parcel.obtain();
        // The read is checked down to a component nested inside the second event.
        parcel.writeParcelable(new Metadata(command), 0);
        parcel.setDataPosition(0);
        Metadata back = parcel.readParcelable(Metadata.class.getClassLoader());
        SpliceScheduleEvent read = (SpliceScheduleEvent) ((SpliceScheduleCommand) back.get(0)).events.get(1);
        assertEquals(6, read.spliceEventId);
        assertEquals(3, ((ScheduleComponent) read.components.get(0)).componentTag);
    }

    @Test
    public void privateCommandNeedsItsLengthInTheSection() {
        // A 32-bit identifier of 9, then three command bytes.
        byte[] body = {0, 0, 0, 9, 1, 2, 3};
        PrivateCommand fits = (PrivateCommand) decode(255, 7, body).get(0);
        assertEquals(9, fits.identifier);
        assertArrayEquals(new byte[] {1, 2, 3}, fits.commandBytes);
        // The section's adjustment is kept on the command as raw ticks.
        assertEquals(90_000, fits.ptsAdjustment);

        // Declaring 40 command bytes when only 7 follow yields no entry.
        assertEquals(0, decode(255, 40, body).length());
    }
}
