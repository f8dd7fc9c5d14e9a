package r0;

/**
 * Scores a codec for sorting: higher scores first.
 */
public interface y_2 {
    int d(Object codecInfo);
}
