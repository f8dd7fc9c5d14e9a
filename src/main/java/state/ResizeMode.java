package state;

import java.util.List;

/**
 * How the video fills the player: fit, fill, then zoom.
 */
public enum ResizeMode {
    FIT, FILL, ZOOM;

    /**
     * In declaration order; List.of gives a list that cannot be changed.
     */
    public static final List<ResizeMode> entries = List.of(values());
}
