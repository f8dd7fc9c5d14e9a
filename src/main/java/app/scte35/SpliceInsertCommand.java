/*
 * Holds a splice_insert command and writes it to a Parcel field by field. The sequence of writes
 * in writeToParcel is the whole wire layout, so any change to it must be mirrored wherever the
 * Parcel is read back.
 */
package app.scte35;

import android.os.Parcel;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

import java.util.Collections;
import java.util.List;

/**
 * A splice_insert command: one splice event, for the whole program or per component (SpliceComponent).
 */
public final class SpliceInsertCommand extends SpliceCommand {
    public final long spliceEventId;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    public final boolean spliceImmediateFlag;
    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    public final List componentSpliceList;
    public final boolean autoReturn;
    public final long breakDurationUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    public SpliceInsertCommand(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator, boolean programSpliceFlag, boolean spliceImmediateFlag, long programSplicePts, long programSplicePlaybackPositionUs, List componentSpliceList, boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
        this.outOfNetworkIndicator = outOfNetworkIndicator;
        this.programSpliceFlag = programSpliceFlag;
        this.spliceImmediateFlag = spliceImmediateFlag;
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // Collections.unmodifiableList is a view, so later changes to the caller's list still show
        // through. The elements must be SpliceComponent, or writeToParcel fails on its cast.
        this.componentSpliceList = Collections.unmodifiableList(componentSpliceList);
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.spliceEventId);
        // Each flag takes one byte, 1 for true and 0 for false, and the same applies to autoReturn
        // below.
        dest.writeByte((byte) (this.spliceEventCancelIndicator ? 1 : 0));
        dest.writeByte((byte) (this.outOfNetworkIndicator ? 1 : 0));
        dest.writeByte((byte) (this.programSpliceFlag ? 1 : 0));
        dest.writeByte((byte) (this.spliceImmediateFlag ? 1 : 0));
        dest.writeLong(this.programSplicePts);
        dest.writeLong(this.programSplicePlaybackPositionUs);
        // The count comes before the records so that a reader knows how many to read. Each record
        // is an int tag followed by two longs, spliceTime then adjustedTime.
        dest.writeInt(this.componentSpliceList.size());
        for (Object item : this.componentSpliceList) {
            SpliceComponent component = (SpliceComponent) item;
            dest.writeInt(component.componentTag);
            dest.writeLong(component.spliceTime);
            dest.writeLong(component.adjustedTime);
        }
        // autoReturn and the remaining fields follow the component records, not the program
        // fields, so their position depends on the list length.
        dest.writeByte((byte) (this.autoReturn ? 1 : 0));
        dest.writeLong(this.breakDurationUs);
        dest.writeInt(this.uniqueProgramId);
        dest.writeInt(this.availNum);
        dest.writeInt(this.availsExpected);
    }
}
