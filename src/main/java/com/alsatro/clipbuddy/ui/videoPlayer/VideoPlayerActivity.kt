/*
 * Plays the video passed in the intent with an ExoPlayer attached to the layout's PlayerView, and
 * wires its controls, touches and player events to listener classes that call back into this
 * activity's public fields and methods. showOverlay is the one place an overlay appears, and it
 * schedules its own hiding. Rewind and fast-forward taps add to seekAmountMs until the overlay
 * hides. The resize mode comes from PlayerState, a view model that outlives recreation.
 */
package com.alsatro.clipbuddy.ui.videoPlayer

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import app.player.listeners.FfmpegRenderersFactory
import app.player.listeners.GestureListener
import app.player.listeners.PlayerEventListener
import app.player.listeners.ProviderLambda
import app.player.listeners.VideoClickListener
import app.player.listeners.VideoTouchListener
import app.player.listeners.hideControlsTask
import com.alsatro.clipbuddy.R
import com.alsatro.clipbuddy.data.model.VideoModel
import com.alsatro.clipbuddy.databinding.ActivityVideoPlayerBinding
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.PlayerState

/** Plays one video (extra EXTRA_VIDEO) with its controls, gestures and overlays. */
class VideoPlayerActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoPlayerBinding
    lateinit var player: ExoPlayer
    lateinit var seekBar: DefaultTimeBar
    lateinit var audioManager: AudioManager
    lateinit var gestureDetector: GestureDetector
    lateinit var resizeBtn: ImageView

    @JvmField
    var brightness = -1f

    @JvmField
    var volumeScrollDelta = 0f

    /**
     * The total of the current run of seeks. Each seek adds SEEK_STEP_MS in either direction, and
     * showOverlay's job resets it to 0.
     */
    @JvmField
    var seekAmountMs = 0

    /** 1 while an overlay shows, 0 once it has hidden. */
    @JvmField
    var controlsState = 0

    /**
     * The pending hide of the current overlay. Only the latest one survives, because showOverlay
     * cancels the old job before launching a new one.
     */
    private var hideJob: Job? = null

    /**
     * PlayerState is created on the first getPlayerState() call, from the store, factory and
     * creation extras that the three providers return.
     */
    @Suppress("UNCHECKED_CAST")
    private val playerStateLazy = ViewModelLazy(
        PlayerState::class, ProviderLambda(this, 0) as () -> ViewModelStore,
        ProviderLambda(this, 1) as () -> ViewModelProvider.Factory, ProviderLambda(this, 2) as () -> CreationExtras
    )

    fun getPlayerState(): PlayerState = playerStateLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding(layoutInflater.inflate(R.layout.activity_video_player, null))
        setContentView(binding.root)
        // The video extra is required, and !! throws if it is missing.
        val video = IntentCompat.getParcelableExtra(intent, EXTRA_VIDEO, VideoModel::class.java)!!
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // EXTENSION_RENDERER_MODE_ON allows extension renderers and orders them after the built-in
        // renderers of the same type.
        val renderers = FfmpegRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        player = ExoPlayer.Builder(this, renderers).build()
        val playerView = binding.playerView
        playerView.player = player
        // The enum's ordinal indexes RESIZE_MODES, so the array's order must match ResizeMode's
        // FIT, FILL, ZOOM. For example, FILL (ordinal 1) gives RESIZE_MODE_FILL.
        playerView.resizeMode = RESIZE_MODES[getPlayerState().resizeMode.ordinal]
        seekBar = playerView.requireViewById(androidx.media3.ui.R.id.exo_progress)
        resizeBtn = playerView.requireViewById(R.id.btnResize)
        playerView.requireViewById<TextView>(R.id.videoTitle).text = video.name
        // Each control's index in CONTROLS is the action handed to VideoClickListener. For
        // example, index 3 is btnResize.
        CONTROLS.forEachIndexed { action, id -> playerView.requireViewById<View>(id).setOnClickListener(VideoClickListener(this, action)) }
        gestureDetector = GestureDetector(this, GestureListener(this))
        playerView.setOnTouchListener(VideoTouchListener(this, 0))
        player.addListener(PlayerEventListener(this))
        // Plays the local file at video.path, and a null path throws here.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(video.path!!))))
        player.prepare()
        // The player is prepared first, and playWhenReady makes playback start as soon as it can.
        player.playWhenReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources. The player must not be used after this.
        player.release()
    }

    fun rewind() {
        // The seek is clamped at the start: from 4000 ms, a rewind goes to 0 instead of -6000.
        player.seekTo(maxOf(0, player.currentPosition - SEEK_STEP_MS))
        // The full step is counted even when the clamp shortened the move, so rewinding from 4 s
        // still shows "-10s".
        seekAmountMs += SEEK_STEP_MS
        showSeekIndicator('-')
    }

    fun fastForward() {
        player.seekTo(player.currentPosition + SEEK_STEP_MS)
        seekAmountMs += SEEK_STEP_MS
        showSeekIndicator('+')
    }

    /** Shows how far the current run of seeks went, e.g. "+20s". */
    fun showSeekIndicator(sign: Char) {
        // Clears the resize text that shares this overlay, so only the seek hint shows.
        binding.resizeModeText.text = ""
        // Integer division drops partial seconds. Two fast-forward taps give 20000 ms, shown as
        // "+20s".
        binding.hintText.text = "$sign${seekAmountMs / 1000}s"
        showOverlay(binding.overlayLayout)
    }

    /** Shows this overlay alone and hides it OVERLAY_DELAY_MS after the last call; a run of seeks then ends. */
    fun showOverlay(overlay: LinearLayout) {
        // Leaves exactly the given layout visible. A view that is none of the three leaves all of
        // them hidden.
        for (layout in listOf(binding.volumeLayout, binding.brightnessLayout, binding.overlayLayout)) {
            layout.visibility = if (layout == overlay) View.VISIBLE else View.GONE
        }
        controlsState = 1
        hideJob?.cancel()
        // The job runs in lifecycleScope, so it ends with the activity. The reset runs only if
        // this job finishes, so a newer call that cancels it keeps the running total.
        hideJob = lifecycleScope.launch {
            hideControlsTask(this@VideoPlayerActivity, overlay)(this)
            seekAmountMs = 0
        }
    }

    companion object {
        const val EXTRA_VIDEO = "video"
        const val OVERLAY_DELAY_MS = 1500L
        /**
         * Each tap moves 10 000 ms, which is 10 seconds.
         */
        const val SEEK_STEP_MS = 10_000

        /** PlayerView's resize mode for each ResizeMode. */
        private val RESIZE_MODES = intArrayOf(
            AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        )

        /** The controls in VideoClickListener's action order. */
        private val CONTROLS = intArrayOf(
            R.id.btnRewind, R.id.btnForward, R.id.btnOrientation, R.id.btnResize, R.id.btnBack, R.id.btnSubtitle, R.id.btnAudio
        )

        /** Plays the group's first track for tracks of this type (C.TRACK_TYPE_AUDIO or _TEXT) in place of the player's choice. */
        @JvmStatic
        fun applyTrackSelection(activity: VideoPlayerActivity, group: Tracks.Group, type: Int) {
            // setTrackTypeDisabled(type, false) turns the type back on if it was disabled. The
            // override then selects track 0 of the group and replaces any earlier override for
            // that type.
            val player = activity.player
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(type, false)
                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, 0))
                .build()
        }
    }
}
