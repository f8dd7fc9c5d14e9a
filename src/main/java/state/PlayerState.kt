package state

import androidx.lifecycle.ViewModel
import androidx.media3.common.Tracks

/** What the player keeps across a recreation: the chosen audio track and the resize mode. */
class PlayerState : ViewModel() {
    /**
     * null means no track is held.
     */
    @JvmField
    var selectedTrack: Tracks.Group? = null

    /**
     * Starts as FIT, the first ResizeMode.
     */
    @JvmField
    var resizeMode = ResizeMode.FIT
}
