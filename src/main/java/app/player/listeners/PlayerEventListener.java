package app.player.listeners;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import media.PlayerListener;

import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import dialogs.AlertDialogBuilder;

import runtime.Checks;

import bindings.ActivityBinding;

/**
 * Keeps the activity's screen flags, seek bar and stored track choice in step with player events.
 */
public final class PlayerEventListener implements PlayerListener {
    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onKeepScreenOnChanged(boolean z) {
        ActivityBinding activityBinding = this.activity.binding;
        if (activityBinding != null) {
            ((PlayerView) activityBinding.playerView).setKeepScreenOn(z);
        } else {
            Checks.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // State 3 is Player.STATE_READY. Every other state clears FLAG_KEEP_SCREEN_ON (128), so
        // the screen may sleep while buffering, idle or ended.
        if (playbackState != 3) {
            videoPlayerActivity.getWindow().clearFlags(128);
            return;
        }
        ExoPlayer mediaPlayer = videoPlayerActivity.player;
        if (mediaPlayer == null) {
            Checks.throwUninitializedProperty("player");
            throw null;
        } else if (mediaPlayer.isPlaying()) {
            DefaultTimeBar defaultTimeBar = videoPlayerActivity.seekBar;
            if (defaultTimeBar == null) {
                Checks.throwUninitializedProperty("seekBar");
                throw null;
            } else if (videoPlayerActivity.player != null) {
                // The duration is set only while playing, because it may not be known before the
                // ready state.
                defaultTimeBar.setDuration(videoPlayerActivity.player.getDuration());
                videoPlayerActivity.getWindow().addFlags(128);
            } else {
                Checks.throwUninitializedProperty("player");
                throw null;
            }
        } else {
            videoPlayerActivity.getWindow().clearFlags(128);
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Checks.checkParameterNotNull("tracks", tracks);
        // The track lists are not used. Each change just applies the stored selection again, so it
        // survives a change of media or tracks.
        int stable = VideoPlayerActivity.stable;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        Tracks.Group trackState = videoPlayerActivity.getViewModel().selectedTrack;
        if (trackState != null) {
            VideoPlayerActivity.applyTrackSelection(videoPlayerActivity, trackState, 1);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Checks.checkParameterNotNull("error", playbackException);
        VideoPlayerActivity videoPlayerActivity = this.activity;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(videoPlayerActivity);
        alertDialogBuilder.setup();
        String message = playbackException.getMessage();
        // Errors with no message still show a dialog, with fallback text.
        if (message == null) {
            message = "Unknown error";
        }
        androidx.appcompat.app.c_2 alertParams = alertDialogBuilder.a;
        alertParams.f = message;
        ExitClickListener exitClickListener = new ExitClickListener(videoPlayerActivity);
        // The only button is Exit, so every playback error ends the activity.
        alertParams.i = "Exit";
        alertParams.j = exitClickListener;
        alertDialogBuilder.create().show();
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        DefaultTimeBar defaultTimeBar = videoPlayerActivity.seekBar;
        if (defaultTimeBar != null) {
            ExoPlayer mediaPlayer = videoPlayerActivity.player;
            if (mediaPlayer != null) {
                // After a seek or a jump between items, the seek bar is moved to the player's new
                // position.
                defaultTimeBar.setPosition(mediaPlayer.getCurrentPosition());
            } else {
                Checks.throwUninitializedProperty("player");
                throw null;
            }
        } else {
            Checks.throwUninitializedProperty("seekBar");
            throw null;
        }
    }
}
