package c1;

/**
 * One subtitle sample: its start time in microseconds and its encoded cues.
 */
public final class g {
    public final long a;
    public final byte[] b;

    public g(long timeUs, byte[] data) {
        this.a = timeUs;
        this.b = data;
    }
}
