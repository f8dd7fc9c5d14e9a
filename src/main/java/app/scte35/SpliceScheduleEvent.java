/*
 * Holds one event of a splice schedule command, either as parsed from the stream or as rebuilt
 * from a Parcel. Both constructors store the components as an unmodifiable view. The Parcel
 * constructor reads every field in a fixed order, so the data must have been written field by
 * field in exactly that order.
 */
package app.scte35;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceScheduleEvent {
    public final int availNum;
    public final int availsExpected;
    public final boolean autoReturn;
    /**
     * In microseconds, or C.TIME_UNSET when no duration was signalled.
     */
    public final long breakDurationUs;
    public final List components;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final long spliceEventId;
    public final boolean programSpliceFlag;
    public final int uniqueProgramId;
    /**
     * The decoder sets this only for an uncancelled program splice; otherwise it is C.TIME_UNSET.
     */
    public final long utcSpliceTime;

    public SpliceScheduleEvent(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator, boolean programSpliceFlag, ArrayList components, long utcSpliceTime, boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
        this.outOfNetworkIndicator = outOfNetworkIndicator;
        this.programSpliceFlag = programSpliceFlag;
        // unmodifiableList wraps the list rather than copying it, so the view reflects later
        // changes to the list passed in.
        this.components = Collections.unmodifiableList(components);
        this.utcSpliceTime = utcSpliceTime;
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    public SpliceScheduleEvent(Parcel parcel) {
        this.spliceEventId = parcel.readLong();
        // Booleans are stored as single bytes, and only 1 reads as true.
        this.spliceEventCancelIndicator = parcel.readByte() == 1;
        this.outOfNetworkIndicator = parcel.readByte() == 1;
        this.programSpliceFlag = parcel.readByte() == 1;
        // The component count comes first, followed by that many pairs of an int tag and a long
        // time, which are read back into ScheduleComponent objects.
        int count = parcel.readInt();
        ArrayList list = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            list.add(new ScheduleComponent(parcel.readInt(), parcel.readLong()));
        }
        this.components = Collections.unmodifiableList(list);
        this.utcSpliceTime = parcel.readLong();
        this.autoReturn = parcel.readByte() == 1;
        this.breakDurationUs = parcel.readLong();
        this.uniqueProgramId = parcel.readInt();
        this.availNum = parcel.readInt();
        this.availsExpected = parcel.readInt();
    }
}
