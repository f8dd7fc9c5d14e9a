package app.scte35;

/**
 * One component of a scheduled splice event: its tag and its splice time in UTC.
 */
public final class ScheduleComponent {
    /**
     * A plain pair whose fields are set only by the constructor.
     */
    public final int componentTag;
    public final long utcSpliceTime;

    public ScheduleComponent(int componentTag, long utcSpliceTime) {
        this.componentTag = componentTag;
        this.utcSpliceTime = utcSpliceTime;
    }
}
