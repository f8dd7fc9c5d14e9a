package app.player.listeners;

import androidx.media3.common.C;
import androidx.media3.common.Tracks;

import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * One callback class serves two track actions, and kind picks which one. Kind 0 applies the
 * selection to text tracks and does not store it. Any other kind stores it in the view model and
 * applies it to audio tracks.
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
                Tracks.Group trackGroup = (Tracks.Group) obj;
                VideoPlayerActivity.applyTrackSelection(videoPlayerActivity, trackGroup, C.TRACK_TYPE_TEXT);
                return Unit.INSTANCE;
            }
            default: {
                Tracks.Group trackGroup2 = (Tracks.Group) obj;
                // Storing the selection is what lets onTracksChanged apply it again later.
                videoPlayerActivity.getPlayerState().selectedTrack = trackGroup2;
                VideoPlayerActivity.applyTrackSelection(videoPlayerActivity, trackGroup2, C.TRACK_TYPE_AUDIO);
                return Unit.INSTANCE;
            }
        }
    }
}
