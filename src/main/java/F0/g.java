package F0;

/**
 * Maps a seek time in microseconds to the target value a binary-search seeker looks for.
 */
public interface g {
    long c(long timeUs);
}
