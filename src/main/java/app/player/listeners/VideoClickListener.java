/*
 * Single click handler shared by the video player's controls; the action code fixed at
 * construction selects what a click does to the owning activity. Code 0 rewinds, 1 fast-forwards,
 * 2 flips the requested orientation, 3 cycles the resize mode, 4 finishes the activity, 5 opens a
 * subtitle picker, and any other value opens an audio track picker. The resize branch writes the
 * new mode into the activity's player state and then updates the player view, the resize button
 * icon and the mode label together. The picker branches read the player's current tracks, keep one
 * track type and pass the groups to a VideoOptionsDialog with a TrackLambda callback.
 */
package app.player.listeners;

import dialogs.VideoOptionsDialog;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media3.ui.AspectRatioFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.alsatro.clipbuddy.databinding.ActivityVideoPlayerBinding;

import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;

import com.google.android.material.textview.MaterialTextView;
import com.alsatro.clipbuddy.R;
import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import androidx.media3.exoplayer.ExoPlayer;

import state.PlayerState;
import state.ResizeMode;

import java.util.ArrayList;

public final class VideoClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; every code outside 0 to 5 lands in the default branch and opens the
     * audio picker.
     */
    public final int action;
    public final VideoPlayerActivity activity;

    public VideoClickListener(VideoPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        // Every branch first checks the activity for null and throws if it is, so a listener built
        // with a null activity fails on click rather than at construction.
        VideoPlayerActivity v = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "this$0");
                v.rewind();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(v, "this$0");
                v.fastForward();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(v, "this$0");
                // Only an exact landscape configuration switches to sensor portrait; portrait and
                // undefined orientations both request sensor landscape, so repeated clicks
                // alternate between the two.
                v.setRequestedOrientation(((v.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(v, "this$0");
                ResizeMode oldResizeMode = v.getPlayerState().resizeMode;

                Intrinsics.checkNotNullParameter(oldResizeMode, "<this>");
                ResizeMode[] modes = ResizeMode.entries.toArray(new ResizeMode[0]);
                // The next mode wraps around with modulo; with three entries, ordinal 2 gives (2 +
                // 1) % 3 = 0, which returns to the first mode.
                int index = (oldResizeMode.ordinal() + 1) % modes.length;
                ResizeMode newResizeMode = modes[index];
                PlayerState state = v.getPlayerState();
                Intrinsics.checkNotNullParameter(newResizeMode, "<set-?>");
                // The stored state changes before any view work, so it is already updated even if
                // a later null check on binding or resizeBtn throws.
                state.resizeMode = newResizeMode;

                // Ordinals 0, 1 and 2 map to fit, fill and zoom respectively; any other ordinal
                // changes only the stored state and skips the view, icon and label updates.
                switch (newResizeMode.ordinal()) {
                    case 0:

                        ActivityVideoPlayerBinding fitBinding = v.binding;
                        // A null binding or resizeBtn throws an uninitialized-property exception
                        // naming that field; the same guard precedes every later access to either
                        // field in this branch.
                        if (fitBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fitBinding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        ImageView imageView=v.resizeBtn;
                        if(imageView==null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("resizeBtn");
                            throw null;
                        }
                        // Icon and label are set from resources matching the chosen mode, so the
                        // button always reflects the mode just stored.
                        imageView.setImageDrawable(v.getDrawable(R.drawable.ic_resize_fit));
                        ActivityVideoPlayerBinding fitTextBinding = v.binding;
                        if (fitTextBinding == null ) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string=v.getString(R.string.lbl_resize_fit);
                        fitTextBinding.resizeModeText.setText(string);
                        break;
                    case 1:

                        ActivityVideoPlayerBinding fillBinding = v.binding;
                        if (fillBinding == null ) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fillBinding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                        ImageView imageView1=v.resizeBtn;
                        if(imageView1==null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("resizeBtn");
                            throw null;
                        }
                        imageView1.setImageDrawable(v.getDrawable(R.drawable.ic_resize_fill));
                        ActivityVideoPlayerBinding fillTextBinding = v.binding;
                        if (fillTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string2=v.getString(R.string.lbl_resize_fill);
                        fillTextBinding.resizeModeText.setText(string2);
                        break;
                    case 2:

                        ActivityVideoPlayerBinding zoomBinding = v.binding;
                        if (zoomBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        zoomBinding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                        ImageView imageView2=v.resizeBtn;
                        if(imageView2==null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("resizeBtn");
                            throw null;
                        }
                        imageView2.setImageDrawable(v.getDrawable(R.drawable.ic_resize_zoom));
                        ActivityVideoPlayerBinding zoomTextBinding = v.binding;
                        if (zoomTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string3=v.getString(R.string.lbl_resize_zoom);
                        zoomTextBinding.resizeModeText.setText(string3);
                        break;

                }
                ActivityVideoPlayerBinding hintBinding = v.binding;
                if (hintBinding == null ) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The hint is cleared before showOverlay, so no earlier hint text stays on screen
                // alongside the new mode label.
                hintBinding.hintText.setText("");
                ActivityVideoPlayerBinding binding = v.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = binding.overlayLayout;
                // The overlay is shown after both label and hint are set, so it opens with the
                // final text.
                v.showOverlay(linearLayout);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(v, "this$0");
                v.finish();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(v, "this$0");
                // The player must already exist; a null player throws before any track is read.
                ExoPlayer player = v.player;
                if (player==null){
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                Iterable trackGroups = player.getCurrentTracks().getGroups();
                Intrinsics.checkNotNullExpressionValue(trackGroups, "getGroups(...)");
                ArrayList subtitleTracksGroups = new ArrayList<>();
                // Text groups are offered as subtitles. The first selected one
                // supplies the preselected id, which is null when none is selected or it has no
                // info.
                for (Object g :trackGroups){
                    if(((Tracks.Group) g).getType() == C.TRACK_TYPE_TEXT)
                        subtitleTracksGroups.add(g);
                }
                Tracks.Group currentSub = null;
                for (Object track1:subtitleTracksGroups){
                    if(((Tracks.Group) track1).isSelected()){
                        currentSub=(Tracks.Group) track1;
                        break;
                    }
                }
                String name=null;
                if (currentSub != null) {
                    TrackGroup format = currentSub.getMediaTrackGroup();
                    if (format != null) {
                        name=format.id;
                    }
                }
                // The dialog receives the preselected id, which may be null, the filtered subtitle
                // groups, a title and a TrackLambda built with code 0.
                VideoOptionsDialog subDialog=new VideoOptionsDialog(v,
                        name,
                        subtitleTracksGroups,
                        "Subtitles",
                        new TrackLambda(v,0)
                );
                Dialog dialog=subDialog.dialog;
                // show() is called only when the dialog is not already visible, so a dialog that
                // is already open is left as is.
                if(!dialog.isShowing()){
                    dialog.show();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "this$0");
                // Same null guard on the player as the subtitle branch.
                ExoPlayer player1 = v.player;
                if (player1 ==null){
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                Iterable audioTrackGroups = player1.getCurrentTracks().getGroups();
                Intrinsics.checkNotNullExpressionValue(audioTrackGroups, "getGroups(...)");
                ArrayList audioTracksGroups=new ArrayList<>();
                // Same flow as subtitles, using audio groups and the audio-track callback.
                for (Object g :audioTrackGroups){
                    if(((Tracks.Group) g).getType() == C.TRACK_TYPE_AUDIO)
                        audioTracksGroups.add(g);
                }
                Tracks.Group currentLang=null;
                for (Object track1:audioTracksGroups){
                    if(((Tracks.Group) track1).isSelected()){
                        currentLang=(Tracks.Group) track1;
                        break;
                    }
                }

                // name1 stays null when no audio group is selected or the selected group has no
                // media track group, and the dialog then gets null as its preselected id.
                String name1=null;
                if (currentLang != null) {
                    TrackGroup format1 = currentLang.getMediaTrackGroup();
                    if (format1 != null) {
                        name1=format1.id;
                    }
                }
                // The audio dialog differs from the subtitle one only in its groups, its title and
                // TrackLambda code 1.
                VideoOptionsDialog audioDialog=new VideoOptionsDialog(v,
                        name1,
                        audioTracksGroups,
                        "Audio Tracks",
                        new TrackLambda(v,1));
                dialog=audioDialog.dialog;
                if(!dialog.isShowing()){
                    dialog.show();
                }
                break;
        }
    }
}
