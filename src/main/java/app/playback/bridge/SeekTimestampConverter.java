package app.playback.bridge;

/**
 * Maps a seek time in microseconds to the target value a binary-search seeker looks for.
 */
public interface SeekTimestampConverter {
    /**
     * The result must not decrease as timeUs grows, or the binary search cannot settle.
     */
    long timeUsToTargetTime(long timeUs);
}
