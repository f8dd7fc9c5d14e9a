/*
 * Player callbacks keep the activity's screen, seek bar and tracks in step with playback.
 * Keep-awake is handled in two places: the player view follows isPlaying, and the window flag is
 * set only when the player is ready and playing. The listener also gives the seek bar its duration
 * and moves it after position jumps, re-applies the audio track stored in the player state when
 * tracks change, and shows an exit dialog on errors. binding, player and seekBar are read from the
 * activity and must be initialized before their events arrive.
 */
package app.player.listeners;

import android.view.WindowManager;

import androidx.media3.ui.DefaultTimeBar;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.alsatro.clipbuddy.databinding.ActivityVideoPlayerBinding;

public final class PlayerEventListener implements Player.Listener {
    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    /**
     * The view's keep-screen-on follows isPlaying directly: true while playing and false when
     * paused or stopped.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        ActivityVideoPlayerBinding activityBinding = this.activity.binding;
        if (activityBinding != null) {
            activityBinding.playerView.setKeepScreenOn(isPlaying);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Every state but ready clears FLAG_KEEP_SCREEN_ON, so the screen may sleep while
        // buffering, idle or ended.
        if (playbackState != Player.STATE_READY) {
            videoPlayerActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        // In the ready state, the window flag is set only if the player is already playing; a
        // ready but paused player clears it.
        ExoPlayer mediaPlayer = videoPlayerActivity.player;
        if (mediaPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        } else if (mediaPlayer.isPlaying()) {
            DefaultTimeBar defaultTimeBar = videoPlayerActivity.seekBar;
            if (defaultTimeBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                throw null;
            } else if (videoPlayerActivity.player != null) {
                // The time bar's duration is updated only here, when the player is ready and
                // playing.
                defaultTimeBar.setDuration(videoPlayerActivity.player.getDuration());
                videoPlayerActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        } else {
            videoPlayerActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Re-applies the audio track saved in the player state, so the user's choice survives
        // track list changes. The tracks argument itself is not read, and a null saved choice
        // leaves the player's own selection in place.
        Tracks.Group trackGroup = videoPlayerActivity.getPlayerState().selectedTrack;
        if (trackGroup != null) {
            VideoPlayerActivity.applyTrackSelection(videoPlayerActivity, trackGroup, C.TRACK_TYPE_AUDIO);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Shows the error's message, or "Unknown error" when there is none; the only button
        // finishes the activity through ExitClickListener.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(videoPlayerActivity);
        String message = playbackException.getMessage();
        if (message == null) {
            message = "Unknown error";
        }
        alertDialogBuilder.setMessage(message);
        ExitClickListener exitClickListener = new ExitClickListener(videoPlayerActivity);
        alertDialogBuilder.setPositiveButton("Exit", exitClickListener);
        alertDialogBuilder.create().show();
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        DefaultTimeBar defaultTimeBar = videoPlayerActivity.seekBar;
        if (defaultTimeBar != null) {
            ExoPlayer mediaPlayer = videoPlayerActivity.player;
            if (mediaPlayer != null) {
                defaultTimeBar.setPosition(mediaPlayer.getCurrentPosition());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
    }
}
