/*
 * Tests the video list of one folder inside the dashboard: thumbnails, names and durations,
 * playing a row, and renaming or deleting through the options sheet and its dialogs. Setup opens
 * the Movies folder holding two copies of the sample. Each rename or delete test reaches its
 * dialog through options, which taps a row's button, waits for the sheet destination and then
 * presses rename or delete. Results are checked on disk under movies, in the list texts and in the
 * latest toast.
 */
package com.alsatro.clipbuddy.ui.dashboard.videos;

import static com.alsatro.clipbuddy.AppFixture.texts;
import static com.alsatro.clipbuddy.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.clipbuddy.AppFixture;
import com.alsatro.clipbuddy.R;
import com.alsatro.clipbuddy.data.model.VideoModel;
import com.alsatro.clipbuddy.ui.dashboard.DashboardActivity;
import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by openFolder before each test; every helper reads views through it.
     */
    private DashboardActivity activity;
    /**
     * The folder on disk that rename and delete results are checked against.
     */
    private File movies;

    /** The app started over one folder of two videos, showing that folder's list. */
    @Before
    public void openFolder() throws Exception {
        AppFixture.videos(tmp.getRoot(), "Movies/a.mp4", "Movies/c.mp4");
        AppFixture.grantStorageAccess();
        movies = new File(tmp.getRoot(), "Movies");
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Both files share the Movies folder, so home shows one row.
        waitFor(() -> folders().getChildCount() == 1);
        folders().getChildAt(0).performClick();
        // list() stays null until navigation has added the video fragment, hence the null check
        // before counting rows.
        waitFor(() -> list() != null && list().getChildCount() == 2);
    }

    private RecyclerView folders() {
        return activity.findViewById(R.id.folderRecyclerView);
    }

    private RecyclerView list() {
        // Searches the fragments of the navigation host for the shown VideoFragment, whose root
        // view is the list itself.
        for (Fragment shown : activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (shown instanceof VideoFragment) {
                return (RecyclerView) shown.getView();
            }
        }
        return null;
    }

    private int rowOf(String name) {
        // Row order is not assumed, so a row is found by matching its texts against the file name.
        for (int i = 0; i < list().getChildCount(); i++) {
            if (texts(list().getChildAt(i)).contains(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Opens the options sheet of the named video and picks rename or delete; returns the dialog. */
    private Dialog options(String name, int button) throws InterruptedException {
        // The row button with id deleteButton opens the options sheet, not the delete
        // confirmation.
        list().getChildAt(rowOf(name)).findViewById(R.id.deleteButton).performClick();
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.videoOptionBottomSheetFragment);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(button).performClick();
        // Pressing a sheet button shows a new dialog, which is now the latest one; the sheet
        // itself is not returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void listShowsThumbnailsNamesAndDurationsAndARowTapPlaysThatVideo() throws Exception {
        List<String> shown = texts(list());
        // Both rows come from the same sample, so the single duration string "00:02" covers both.
        assertTrue(shown.containsAll(Arrays.asList("a.mp4", "c.mp4", "00:02")));
        ImageView thumbnail = list().getChildAt(rowOf("a.mp4")).findViewById(R.id.thumbnail);
        // The thumbnail is filled later from a video frame, so this waits until a bitmap drawable
        // is set.
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        Bitmap frame = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        // The sample's first frame is solid blue.
        int pixel = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        // The bounds accept a mostly blue pixel rather than one exact colour value.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60);
        // Tapping c's row starts the player with that video passed as a parcelable extra.
        list().getChildAt(rowOf("c.mp4")).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        VideoModel video = IntentCompat.getParcelableExtra(started, VideoPlayerActivity.EXTRA_VIDEO, VideoModel.class);
        // The absolute path ties the extra to the file on disk.
        assertEquals(new File(movies, "c.mp4").getAbsolutePath(), video.getPath());
    }

    @Test
    public void renameKeepsTheExtensionAndFolderAndTheListFollows() throws Exception {
        Dialog dialog = options("a.mp4", R.id.btnRename);
        ((EditText) dialog.findViewById(R.id.editText)).setText("b");
        dialog.findViewById(R.id.btnSave).performClick();
        // Waits for the list to reload and show the new name.
        waitFor(() -> texts(list()).contains("b.mp4"));

        assertTrue(new File(movies, "b.mp4").exists());
        assertFalse(new File(movies, "a.mp4").exists());
        assertFalse(texts(list()).contains("a.mp4"));
        // The toast repeats the typed name without its extension.
        assertEquals("File renamed to b", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameOnlyToasts() throws Exception {
        Dialog dialog = options("a.mp4", R.id.btnRename);
        ((EditText) dialog.findViewById(R.id.editText)).setText("");
        // The toast is checked right after the click with no wait, and the file must stay
        // untouched.
        dialog.findViewById(R.id.btnSave).performClick();

        assertEquals("Name cannot be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(movies, "a.mp4").exists());
    }

    @Test
    public void anotherVideosNameFailsAndReplacesNothing() throws Exception {
        Dialog dialog = options("a.mp4", R.id.btnRename);
        ((EditText) dialog.findViewById(R.id.editText)).setText("c");
        dialog.findViewById(R.id.btnSave).performClick();

        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(movies, "a.mp4").exists());
        // Neither file is overwritten or removed.
        assertTrue(new File(movies, "c.mp4").exists());
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws Exception {
        Dialog dialog = options("c.mp4", R.id.btnDelete);
        // The confirmation dialog has its own btnDelete; this press confirms the deletion chosen
        // in the sheet.
        dialog.findViewById(R.id.btnDelete).performClick();
        // The deleted row leaves one row in the list.
        waitFor(() -> list().getChildCount() == 1);

        assertFalse(new File(movies, "c.mp4").exists());
        assertEquals("Video Deleted successfully", ShadowToast.getTextOfLatestToast());
        // The confirmation dialog closes once the file is deleted.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deletingAFileAlreadyGoneSaysSo() throws Exception {
        Dialog dialog = options("c.mp4", R.id.btnDelete);
        // The file is removed from disk after the dialog opens but before confirming, so the
        // confirmation finds nothing to delete.
        assertTrue(new File(movies, "c.mp4").delete());
        dialog.findViewById(R.id.btnDelete).performClick();
        // The toast may come after other queued work, so the wait ends on its text rather than
        // asserting at once.
        waitFor(() -> "File not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
