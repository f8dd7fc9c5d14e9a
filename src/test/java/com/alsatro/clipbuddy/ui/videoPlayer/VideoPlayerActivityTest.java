/*
 * Tests the video player activity on a real media3 player fed with the sample file. It covers
 * playback with the screen kept on, the error dialog for an unreadable file, and the resize cycle.
 * It also covers the seek, rotate and back buttons, the audio and subtitle track dialogs, and
 * touch gestures for seeking, volume, brightness and the controls. play builds the activity from
 * an intent carrying a VideoModel and records it in started so the @After method can release its
 * player. ready waits until playback is under way, and touch sends synthetic MotionEvent
 * sequences.
 */
package com.alsatro.clipbuddy.ui.videoPlayer;

import static com.alsatro.clipbuddy.AppFixture.texts;
import static com.alsatro.clipbuddy.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.clipbuddy.AppFixture;
import com.alsatro.clipbuddy.R;
import com.alsatro.clipbuddy.data.model.VideoModel;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<VideoPlayerActivity> started = new ArrayList<>();

    /** Stops each player, so none reads a deleted file or posts to the next test's looper. */
    @After
    public void releasePlayers() {
        for (VideoPlayerActivity activity : started) {
            activity.player.release();
        }
    }

    private VideoPlayerActivity play(String path) {
        // The model's name is the file name, which theVideoPlaysWithTheScreenKeptOn expects among
        // the player view's texts.
        VideoModel video = new VideoModel(1L, new File(path).getName(), "Movies", path, 2000L, null, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.EXTRA_VIDEO, video);
        // setup takes the activity through create, start and resume before it is returned.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        started.add(activity);
        return activity;
    }

    /** The sample video, playing and ready. */
    private VideoPlayerActivity ready() throws Exception {
        AppFixture.videos(tmp.getRoot(), "Movies/a.mp4");
        VideoPlayerActivity activity = play(new File(tmp.getRoot(), "Movies/a.mp4").getAbsolutePath());
        // Requires both READY and isPlaying, so each test starts from a player that is actually
        // playing, not one that is merely prepared.
        waitFor(() -> activity.player.getPlaybackState() == Player.STATE_READY && activity.player.isPlaying());
        return activity;
    }

    private static void touch(View view, float... points) {
        // All events share one down time, and each triple's third value is an offset in
        // milliseconds from it.
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 3) {
            // Points come in triples of x, y and ms. The first is DOWN, the last is UP and any in
            // between are MOVE, so two triples make a tap and three make press, move and release.
            // A single triple would send only DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + (long) points[i + 2], action, points[i], points[i + 1], 0));
        }
    }

    @Test
    public void theVideoPlaysWithTheScreenKeptOn() throws Exception {
        VideoPlayerActivity activity = ready();

        // This duration comes from the file through the player, not from the model's value.
        assertEquals(2000, activity.player.getDuration());
        // Keep-screen-on is checked on both the window flags and the player view.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.binding.playerView.getKeepScreenOn());
        assertTrue(texts(activity.binding.playerView).contains("a.mp4"));
    }

    @Test
    public void aPlayerErrorShowsADialogWhoseExitFinishes() throws Exception {
        // The file sits at the top of the temporary folder and needs no video fixture; its text
        // content cannot be played.
        File broken = tmp.newFile("broken.mp4");
        Files.write(broken.toPath(), "not a video".getBytes());
        VideoPlayerActivity activity = play(broken.getAbsolutePath());
        // The error arrives only after the player has tried to read the file, so this waits for
        // the alert.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppFixture.texts(dialog.getWindow().getDecorView()).contains("Exit"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work queued by the click run before checking that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resizeCyclesFitFillZoomWithItsIconAndLabel() throws Exception {
        VideoPlayerActivity activity = ready();
        PlayerView playerView = activity.binding.playerView;
        String[] labels = {"Fill", "Zoom", "Fit"};
        // Each click moves to the next label, Fill, Zoom, then Fit, with the PlayerView resize
        // mode expected alongside it; three clicks return to Fit.
        int[] modes = {3, 4, 0};
        for (int i = 0; i < 3; i++) {
            activity.resizeBtn.performClick();
            assertEquals(modes[i], playerView.getResizeMode());
            assertEquals(labels[i], activity.binding.resizeModeText.getText().toString());
            // Every change shows the overlay carrying the label.
            assertEquals(View.VISIBLE, activity.binding.overlayLayout.getVisibility());
        }
        // After the full cycle the button shows the fit icon again.
        assertEquals(R.drawable.ic_resize_fit, shadowOf(activity.resizeBtn.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void buttonsSeekRotateAndGoBack() throws Exception {
        VideoPlayerActivity activity = ready();
        activity.findViewById(R.id.btnForward).performClick();
        // Forward shows a +10s hint even though the sample lasts only 2000 ms.
        assertEquals("+10s", activity.binding.hintText.getText().toString());
        activity.findViewById(R.id.btnRewind).performClick();
        // Rewinding lands at the start, and after the earlier forward press the hint reads -20s.
        assertEquals(0, activity.player.getCurrentPosition());
        assertEquals("-20s", activity.binding.hintText.getText().toString());

        activity.findViewById(R.id.btnOrientation).performClick();
        // The orientation button requests orientation value 6.
        assertEquals(6, activity.getRequestedOrientation());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAudioDialogListsTheTracksAndRemembersTheChoice() throws Exception {
        VideoPlayerActivity activity = ready();
        activity.findViewById(R.id.btnAudio).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Lets the dialog's list lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        assertEquals(1, list.getChildCount());
        // The sample has one audio track, so there is a single row, reading " - English".
        assertEquals(" - English", texts(list).get(0));
        // Picking the row closes the dialog and stores the track in the player state.
        list.getChildAt(0).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(C.TRACK_TYPE_AUDIO, activity.getPlayerState().selectedTrack.getType());
        // The choice is also applied as a track selection override keyed by that track's group.
        assertTrue(activity.player.getTrackSelectionParameters().overrides
                .containsKey(activity.getPlayerState().selectedTrack.getMediaTrackGroup()));
    }

    @Test
    public void theSubtitleDialogAppliesWithoutRemembering() throws Exception {
        VideoPlayerActivity activity = ready();
        activity.findViewById(R.id.btnSubtitle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();

        // Unlike the audio choice, a subtitle choice leaves the stored selected track null.
        assertEquals(null, activity.getPlayerState().selectedTrack);
        assertFalse(activity.player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        // Text tracks stay enabled, and exactly one override is set.
        assertEquals(1, activity.player.getTrackSelectionParameters().overrides.size());
    }

    /**
     * Depth-first search for the first RecyclerView in the view tree; returns null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void doubleTapsSeekByHalfAndADragSeeksAStep() throws Exception {
        VideoPlayerActivity activity = ready();
        View view = activity.binding.playerView;
        // Three quarters of the width lies in the right half of the view.
        float right = view.getWidth() * 0.75f;
        touch(view, right, 100, 0, right, 100, 50);
        // Two short taps at the same point, 70 ms apart, count as a double tap on the right, which
        // seeks forward.
        touch(view, right, 100, 120, right, 100, 160);
        assertEquals("+10s", activity.binding.hintText.getText().toString());

        // Pausing at 0 means only the drag moves the position.
        activity.player.pause();
        activity.player.seekTo(0);
        // A drag of 250 px to the right with 10 px of vertical drift seeks forward one step, from
        // 0 to 1000.
        touch(view, 50, 100, 0, 300, 110, 100, 300, 110, 150);
        assertEquals(1000, activity.player.getCurrentPosition());
        assertTrue(activity.binding.hintText.getText().toString().startsWith("+"));
    }

    @Test
    public void verticalDragsSetVolumeOnTheRightAndBrightnessOnTheLeft() throws Exception {
        VideoPlayerActivity activity = ready();
        View view = activity.binding.playerView;
        AudioManager audio = activity.audioManager;
        // Starting from zero makes the rise to the maximum visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        float right = view.getWidth() * 0.75f;
        float bottom = view.getHeight() * 0.8f;
        // A 300 px upward drag on the right, from 80% of the height, raises the music volume from
        // 0 to its maximum, shown as 100.
        touch(view, right, bottom, 0, right, bottom - 300, 100, right, bottom - 300, 150);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("100", activity.binding.volumeText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.volumeLayout.getVisibility());

        // The same kind of drag near the left edge, 150 px, changes window brightness instead of
        // volume.
        touch(view, 20, bottom, 0, 20, bottom - 150, 100, 20, bottom - 150, 150);
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        assertTrue(brightness > 0.5f);
        // The label is brightness as a whole percentage, truncated.
        assertEquals(String.valueOf((int) (brightness * 100)), activity.binding.brightnessText.getText().toString());
        // A brightness drag hides the volume indicator.
        assertEquals(View.GONE, activity.binding.volumeLayout.getVisibility());
    }

    @Test
    public void aTapTogglesTheControlsAndTheOverlayHidesAfterItsDelay() throws Exception {
        VideoPlayerActivity activity = ready();
        PlayerView playerView = activity.binding.playerView;
        // The controls are hidden first, so the tap's effect can be seen.
        playerView.hideController();
        touch(playerView, 100, 100, 0, 100, 100, 50);
        // Advances the clock 400 ms so handling delayed after a single tap runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(playerView.isControllerFullyVisible());

        activity.resizeBtn.performClick();
        // controlsState reads 1 while the overlay from the resize click is shown.
        assertEquals(1, activity.controlsState);
        // Advancing exactly the overlay delay hides the overlay and returns controlsState to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoPlayerActivity.OVERLAY_DELAY_MS));
        assertEquals(View.GONE, activity.binding.overlayLayout.getVisibility());
        assertEquals(0, activity.controlsState);
    }
}
