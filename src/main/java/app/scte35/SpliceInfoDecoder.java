/*
 * Decodes one SCTE-35 splice_info_section per buffer into a Metadata holding at most one splice
 * command. A bit reader walks the fixed section header to get the 33-bit PTS adjustment and the
 * command type. A byte reader, positioned just past that header, then parses the command body for
 * null, schedule, insert, time-signal or private commands. The timestamp adjuster is kept across
 * calls and rebuilt when the buffer's subsample offset differs from the one it holds, so insert
 * and time-signal times are mapped with the current stream's offset.
 */
package app.scte35;

import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInfoDecoder extends SimpleMetadataDecoder {
    /**
     * Both readers are reused and reset onto each buffer, so they carry no data from one decode
     * call to the next.
     */
    public final ParsableBitArray bitReader = new ParsableBitArray();
    public final ParsableByteArray data = new ParsableByteArray();
    public TimestampAdjuster timestampAdjuster;

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        TimestampAdjuster currentAdjuster = this.timestampAdjuster;
        boolean adjusterValid = false;
        if (currentAdjuster != null) {
            // getTimestampOffsetUs reads the offset under the adjuster's own lock, so it sees a value
            // that another thread wrote under that lock.
            adjusterValid = inputBuffer.subsampleOffsetUs == currentAdjuster.getTimestampOffsetUs();
        }
        // Recreate the adjuster whenever the buffer's offset changes
        if (!adjusterValid) {
            TimestampAdjuster newAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            this.timestampAdjuster = newAdjuster;
            // The first sample fixes the adjuster's offset as timeUs minus this sample time, which
            // equals subsampleOffsetUs. For example, timeUs 5,000,000 and offset 1,000,000 give a
            // sample time of 4,000,000 and an offset of 1,000,000, so the check above passes on
            // the next buffer with the same offset.
            newAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        // buffer.array() needs an array-backed buffer. Parsing starts at index 0 and uses limit as
        // the length, whatever the buffer's position.
        byte[] bytes = buffer.array();
        int limit = buffer.limit();
        ParsableByteArray reader = this.data;
        reader.reset(bytes, limit);
        ParsableBitArray bits = this.bitReader;
        bits.reset(bytes, limit);
        // Skips the 39 bits of header fields before pts_adjustment, from the table id through the
        // encryption algorithm. The 33-bit pts_adjustment is then assembled from its top bit and
        // the remaining 32 bits.
        bits.skipBits(39);
        long ptsAdjustment = (long) bits.readBits(1) << 32 | bits.readBits(32);
        // Skips cw_index (8 bits) and tier (12 bits). The 12 bits read into sectionLength are the
        // splice command length, and the 8 bits after that are the command type.
        bits.skipBits(20);
        int sectionLength = bits.readBits(12);
        int commandType = bits.readBits(8);
        // 39 + 33 + 20 + 12 + 8 bits make 112 bits, or 14 bytes, so this puts the byte reader on
        // the first byte of the command body.
        reader.skipBytes(14);
        SpliceCommand command = null;
        // Type 0 is splice_null, 4 is splice_schedule, 5 is splice_insert, 6 is time_signal and
        // 255 is private. Any other type leaves command null and yields an empty Metadata.
        if (commandType == 0) {
            command = new SpliceNullCommand();
        } else if (commandType != 255) {
            if (commandType != 4) {
                if (commandType != 5) {
                    if (commandType == 6) {
                        TimestampAdjuster adjuster = this.timestampAdjuster;
                        // parseSpliceTime reads the splice time from the byte reader, given
                        // ptsAdjustment. adjustTsTimestamp then maps that 90 kHz value onto the
                        // adjusted microsecond timeline.
                        long ptsTime = TimeSignalCommand.parseSpliceTime(ptsAdjustment, reader);
                        long adjustedTime = adjuster.adjustTsTimestamp(ptsTime);
                        command = new TimeSignalCommand(ptsTime, adjustedTime);
                    }
                } else {
                    TimestampAdjuster adjuster = this.timestampAdjuster;
                    long eventId = reader.readUnsignedInt();
                    // A cancelled event carries only its id and this flag, so every later field
                    // keeps the defaults set below and no further bytes are read.
                    boolean eventCancelled = (reader.readUnsignedByte() & 0x80) != 0;
                    List components = Collections.emptyList();
                    // C.TIME_UNSET marks times and durations that the stream did not carry.
                    long spliceTime = C.TIME_UNSET;
                    long breakDuration = C.TIME_UNSET;
                    boolean outOfNetwork = false;
                    boolean programSplice = false;
                    boolean spliceImmediate = false;
                    boolean autoReturn = false;
                    int uniqueProgramId = 0;
                    int availNum = 0;
                    int availsExpected = 0;
                    if (!eventCancelled) {
                        int flags = reader.readUnsignedByte();
                        outOfNetwork = (flags & 0x80) != 0;
                        programSplice = (flags & 0x40) != 0;
                        boolean hasDuration = (flags & 0x20) != 0;
                        spliceImmediate = (flags & 0x10) != 0;
                        // A splice time is present only for a program-wide splice that is not
                        // immediate; otherwise it stays C.TIME_UNSET.
                        spliceTime = programSplice && !spliceImmediate ? TimeSignalCommand.parseSpliceTime(ptsAdjustment, reader) : C.TIME_UNSET;
                        // A component-level splice lists each elementary stream by tag, each with
                        // its own time unless the splice is immediate.
                        if (!programSplice) {
                            int componentCount = reader.readUnsignedByte();
                            ArrayList componentList = new ArrayList(componentCount);
                            for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                int componentTag = reader.readUnsignedByte();
                                long componentTime = !spliceImmediate ? TimeSignalCommand.parseSpliceTime(ptsAdjustment, reader) : C.TIME_UNSET;
                                componentList.add(new SpliceComponent(componentTag, componentTime, adjuster.adjustTsTimestamp(componentTime)));
                            }
                            components = componentList;
                        }
                        if (hasDuration) {
                            // The first duration byte holds auto_return in its top bit and bit 32
                            // of the 33-bit 90 kHz duration in its lowest bit. Multiplying by 1000
                            // before dividing by 90 gives microseconds without losing precision:
                            // 2,700,000 ticks become 30,000,000 µs, which is 30 s.
                            long durationFlags = reader.readUnsignedByte();
                            autoReturn = (durationFlags & 0x80L) != 0L;
                            breakDuration = ((durationFlags & 1L) << 32 | reader.readUnsignedInt()) * 1000L / 90L;
                        }
                        // These three fields follow in every uncancelled event, whether or not it
                        // has a duration.
                        uniqueProgramId = reader.readUnsignedShort();
                        availNum = reader.readUnsignedByte();
                        availsExpected = reader.readUnsignedByte();
                    }
                    command = new SpliceInsertCommand(eventId, eventCancelled, outOfNetwork, programSplice, spliceImmediate, spliceTime, adjuster.adjustTsTimestamp(spliceTime), components, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
                }
            } else {
                // Each scheduled event repeats the insert layout but carries 32-bit UTC times
                // instead of 90 kHz splice times, and those times are stored unadjusted.
                int eventCount = reader.readUnsignedByte();
                ArrayList events = new ArrayList(eventCount);
                for (int eventIndex = 0; eventIndex < eventCount; eventIndex++) {
                    long eventId = reader.readUnsignedInt();
                    boolean eventCancelled = (reader.readUnsignedByte() & 0x80) != 0;
                    // Cancelled events keep this empty list. An uncancelled component splice
                    // replaces it with a list sized to the component count.
                    ArrayList components = new ArrayList();
                    long utcSpliceTime = C.TIME_UNSET;
                    long breakDuration = C.TIME_UNSET;
                    boolean outOfNetwork = false;
                    boolean programSplice = false;
                    boolean autoReturn = false;
                    int uniqueProgramId = 0;
                    int availNum = 0;
                    int availsExpected = 0;
                    if (!eventCancelled) {
                        int flags = reader.readUnsignedByte();
                        outOfNetwork = (flags & 0x80) != 0;
                        programSplice = (flags & 0x40) != 0;
                        boolean hasDuration = (flags & 0x20) != 0;
                        utcSpliceTime = programSplice ? reader.readUnsignedInt() : C.TIME_UNSET;
                        if (!programSplice) {
                            int componentCount = reader.readUnsignedByte();
                            components = new ArrayList(componentCount);
                            for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                int componentTag = reader.readUnsignedByte();
                                long componentUtcTime = reader.readUnsignedInt();
                                components.add(new ScheduleComponent(componentTag, componentUtcTime));
                            }
                        }
                        if (hasDuration) {
                            long durationFlags = reader.readUnsignedByte();
                            autoReturn = (durationFlags & 0x80L) != 0L;
                            // Same conversion as in the insert case, from 90 kHz ticks to
                            // microseconds.
                            breakDuration = ((durationFlags & 1L) << 32 | reader.readUnsignedInt()) * 1000L / 90L;
                        }
                        uniqueProgramId = reader.readUnsignedShort();
                        availNum = reader.readUnsignedByte();
                        availsExpected = reader.readUnsignedByte();
                    }
                    events.add(new SpliceScheduleEvent(eventId, eventCancelled, outOfNetwork, programSplice, components, utcSpliceTime, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected));
                }
                command = new SpliceScheduleCommand(events);
            }
        } else {
            // The private command starts with a 32-bit identifier, and the 12-bit length read
            // earlier covers the identifier plus the private bytes, hence the subtraction of 4.
            long identifier = reader.readUnsignedInt();
            // For example, a length of 10 gives 6 private bytes and is accepted only when limit is
            // at least 24. Otherwise command stays null and the result is an empty Metadata.
            int privateLength = sectionLength - 4;
            // 14 header bytes and the 4-byte identifier precede the private bytes
            if (privateLength >= 0 && privateLength <= limit - 18) {
                byte[] privateBytes = new byte[privateLength];
                reader.readBytes(privateBytes, 0, privateBytes.length);
                command = new PrivateCommand(identifier, privateBytes, ptsAdjustment);
            }
        }
        // Wrapping the command as the single entry lets callers tell an empty result from a parsed
        // one by the entry count.
        return command == null ? new Metadata() : new Metadata(new Metadata.Entry[]{command});
    }
}
