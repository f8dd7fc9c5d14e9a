/*
 * Dialog button callback that finishes the video player activity, whichever button index it
 * receives; the playback error dialog uses it as its Exit button, so pressing it leaves the player
 * screen.
 */
package app.player.listeners;

import android.content.DialogInterface;

import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity activity;

    public ExitClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        videoPlayerActivity.finish();
    }
}
