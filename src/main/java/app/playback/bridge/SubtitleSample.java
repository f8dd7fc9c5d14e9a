package app.playback.bridge;

/**
 * One subtitle sample: its start time in microseconds and its encoded cues.
 */
public final class SubtitleSample {
    public final long timeUs;
    /**
     * The array is stored as given, so later changes to it show up here.
     */
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
