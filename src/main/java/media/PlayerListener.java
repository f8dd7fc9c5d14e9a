package media;

import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;

/**
 * media3's Player.Listener as the app's player listener takes its events: whether the screen stays on
 * (the player is playing), and a position discontinuity with its reason first.
 */
public interface PlayerListener extends Player.Listener {
    void onKeepScreenOnChanged(boolean keepScreenOn);

    void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition);

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        onKeepScreenOnChanged(isPlaying);
    }

    @Override
    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        onPositionDiscontinuity(reason, oldPosition, newPosition);
    }
}
