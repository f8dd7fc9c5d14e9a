/*
 * Builds a coroutine block that, once launched, waits OVERLAY_DELAY_MS and then marks the player
 * controls as hidden and hides their view, with the file-level suppression letting it use internal
 * coroutine delay types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.listeners

import android.view.View
import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity
import com.alsatro.clipbuddy.utils.Extensions
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

@OptIn(InternalCoroutinesApi::class)
internal fun hideControlsTask(
    activity: VideoPlayerActivity,
    controls: View,
): suspend CoroutineScope.() -> Unit = {
    // Waits until the context's delay support resumes the continuation, then hides the controls
    suspendCancellableCoroutine<Unit> { continuation ->
        val delay = continuation.context[ContinuationInterceptor] as? Delay ?: DefaultDelay
        delay.scheduleResumeAfterDelay(VideoPlayerActivity.OVERLAY_DELAY_MS, continuation)
    }
    activity.controlsState = 0
    Extensions.hide(controls)
}
