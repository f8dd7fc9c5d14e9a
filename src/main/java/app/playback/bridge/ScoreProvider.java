package app.playback.bridge;

/**
 * Scores a codec for sorting: higher scores first.
 */
public interface ScoreProvider {
    /**
     * Receives an untyped codec info, which implementations must cast themselves.
     */
    int getScore(Object codecInfo);
}
