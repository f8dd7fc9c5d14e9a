package app.player.listeners;

import androidx.media3.common.Tracks;

import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * One callback class serves two track actions, and kind picks which one. Kind 0 applies the
 * selection with mode 3 and does not store it. Any other kind stores it in the view model and
 * applies it with mode 1.
 */
public final class TrackLambda extends Lambda implements Function1 {
    public final int kind;
    public final VideoPlayerActivity activity;

    public TrackLambda(VideoPlayerActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Tracks.Group trackState = (Tracks.Group) obj;
                int stable = VideoPlayerActivity.stable;
                videoPlayerActivity.getViewModel();
                VideoPlayerActivity.applyTrackSelection(videoPlayerActivity, trackState, 3);
                return Unit.INSTANCE;
            }
            default: {
                Tracks.Group trackState2 = (Tracks.Group) obj;
                int stable = VideoPlayerActivity.stable;
                // Storing the selection is what lets onTracksChanged apply it again later.
                videoPlayerActivity.getViewModel().selectedTrack = trackState2;
                VideoPlayerActivity.applyTrackSelection(videoPlayerActivity, trackState2, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
