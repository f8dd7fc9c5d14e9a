package app.navigation

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.alsatro.clipbuddy.data.model.VideoModel
import com.alsatro.clipbuddy.ui.dashboard.videos.VideoFragment
import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity

/**
 * A video row's actions. Kind 0, its button: opens the options sheet for the video. Kind 1, the row: plays
 * the video in VideoPlayerActivity.
 */
class VideoCallback(val fragment: VideoFragment, val kind: Int) : (VideoModel) -> Unit {
    override fun invoke(video: VideoModel) {
        when (kind) {
            // Only kind 0 navigates. Every other kind starts the player and passes the video as
            // EXTRA_VIDEO.
            0 -> NavHostFragment.findNavController(fragment).navigate(VideoOptionsNavAction(video))
            else -> fragment.startActivity(
                Intent(fragment.requireContext(), VideoPlayerActivity::class.java)
                    .putExtra(VideoPlayerActivity.EXTRA_VIDEO, video)
            )
        }
    }
}
