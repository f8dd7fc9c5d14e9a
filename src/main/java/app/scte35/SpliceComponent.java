/*
 * Holds one splice-insert component: its tag, its splice time as read from the stream, and that
 * time after the decoder's timestamp adjustment.
 */
package app.scte35;

public final class SpliceComponent {
    public final long adjustedTime;
    public final int componentTag;
    public final long spliceTime;

    public SpliceComponent(int componentTag, long spliceTime, long adjustedTime) {
        this.componentTag = componentTag;
        this.spliceTime = spliceTime;
        this.adjustedTime = adjustedTime;
    }
}
