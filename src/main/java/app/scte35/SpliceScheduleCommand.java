/*
 * A splice_schedule command whose Parcel form is an event count followed by each event's fields.
 * CREATOR rebuilds it by reading the count and letting SpliceScheduleEvent(Parcel) consume one
 * event per pass. The nested writes in writeToParcel therefore have to match that constructor's
 * reads field for field.
 */
package app.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A splice_schedule command: the scheduled events (SpliceScheduleEvent). It crosses a Parcel as
 * the event count, then each event in the layout that SpliceScheduleEvent(Parcel) reads.
 */
public final class SpliceScheduleCommand extends SpliceCommand {
    public static final Parcelable.Creator<SpliceScheduleCommand> CREATOR = new Parcelable.Creator<SpliceScheduleCommand>() {
        @Override
        public SpliceScheduleCommand createFromParcel(Parcel in) {
            int count = in.readInt();
            // The count read is used as the initial capacity. A negative value makes ArrayList
            // throw IllegalArgumentException.
            ArrayList events = new ArrayList(count);
            for (int index = 0; index < count; index++) {
                // Each constructor call advances the Parcel past one event, so the events are read
                // strictly in sequence.
                events.add(new SpliceScheduleEvent(in));
            }
            return new SpliceScheduleCommand(events);
        }

        @Override
        public SpliceScheduleCommand[] newArray(int size) {
            return new SpliceScheduleCommand[size];
        }
    };

    public final List events;

    public SpliceScheduleCommand(List events) {
        // Wraps the given list in a read-only view, so its elements must be SpliceScheduleEvent
        // for writeToParcel's cast to succeed.
        this.events = Collections.unmodifiableList(events);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.events.size());
        for (Object item : this.events) {
            SpliceScheduleEvent event = (SpliceScheduleEvent) item;
            dest.writeLong(event.spliceEventId);
            dest.writeByte((byte) (event.spliceEventCancelIndicator ? 1 : 0));
            dest.writeByte((byte) (event.outOfNetworkIndicator ? 1 : 0));
            dest.writeByte((byte) (event.programSpliceFlag ? 1 : 0));
            // The component count comes before the components. Each component is an int tag
            // followed by a long UTC time.
            dest.writeInt(event.components.size());
            for (Object part : event.components) {
                ScheduleComponent component = (ScheduleComponent) part;
                dest.writeInt(component.componentTag);
                dest.writeLong(component.utcSpliceTime);
            }
            // The event's own UTC splice time follows its component list, so its offset depends on
            // how many components come before it.
            dest.writeLong(event.utcSpliceTime);
            dest.writeByte((byte) (event.autoReturn ? 1 : 0));
            dest.writeLong(event.breakDurationUs);
            dest.writeInt(event.uniqueProgramId);
            dest.writeInt(event.availNum);
            dest.writeInt(event.availsExpected);
        }
    }
}
