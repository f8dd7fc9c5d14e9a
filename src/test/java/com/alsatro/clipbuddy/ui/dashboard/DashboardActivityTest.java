/*
 * Drives the dashboard activity in Robolectric over temporary video folders built by AppFixture.
 * It covers the home list of folders, the box that asks for all-files access, navigation to a
 * folder's video list and back, and the permission result callback. Each test copies sample videos
 * first, since AppFixture.videos also installs the media provider and leaves access denied. Tests
 * that need the folder list then grant access before starting the activity.
 */
package com.alsatro.clipbuddy.ui.dashboard;

import static com.alsatro.clipbuddy.AppFixture.texts;
import static com.alsatro.clipbuddy.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.clipbuddy.AppFixture;
import com.alsatro.clipbuddy.R;
import com.alsatro.clipbuddy.data.model.FolderModel;

import app.playback.bridge.FragmentRequestCallback;

import com.alsatro.clipbuddy.ui.dashboard.home.HomeFragment;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * setup takes the activity through create, start and resume, so its views and navigation host
     * exist on return.
     */
    private DashboardActivity start() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private static RecyclerView folders(DashboardActivity activity) {
        return activity.findViewById(R.id.folderRecyclerView);
    }

    @Test
    public void homeListsEachFolderWithItsVideoCount() throws Exception {
        AppFixture.videos(tmp.getRoot(), "Movies/a.mp4", "Movies/b.mp4", "Camera/c.mp4");
        AppFixture.grantStorageAccess();
        DashboardActivity activity = start();
        // Rows appear only after queued work has run, so this waits for them; three files in two
        // folders give two rows.
        waitFor(() -> folders(activity).getChildCount() == 2);

        assertEquals("ClipBuddy", activity.binding.toolbar.getTitle().toString());
        // On the home destination the toolbar has no up arrow.
        assertNull(activity.binding.toolbar.getNavigationIcon());
        View screen = folders(activity);
        // Movies holds a and b and Camera holds c, so the counts read 2 and 1; the label stays
        // "Videos" even for one.
        assertTrue(texts(screen).containsAll(Arrays.asList("Movies", "2 Videos", "Camera", "1 Videos")));
        // With access granted the request box is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.permissionRequestBox).getVisibility());
    }

    @Test
    public void withoutAccessTheBoxAsksForItAndItsButtonOpensTheSystemScreen() throws Exception {
        AppFixture.videos(tmp.getRoot(), "Movies/a.mp4");
        // Access is never granted here, so the screen stays on the request box.
        DashboardActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.permissionRequestBox).getVisibility());
        // The folder list is hidden while access is missing.
        assertEquals(View.GONE, folders(activity).getVisibility());
        assertTrue(texts(activity.findViewById(R.id.permissionRequestBox)).containsAll(Arrays.asList(
                activity.getString(R.string.lbl_permission_title), activity.getString(R.string.lbl_permission_subtitle))));

        activity.findViewById(R.id.btnSettings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The intent points the system screen at the app's own package through a package: URI.
        assertEquals("package:com.alsatro.clipbuddy", settings.getData().toString());
    }

    @Test
    public void tappingAFolderOpensItsVideoListAndUpReturnsHome() throws Exception {
        AppFixture.videos(tmp.getRoot(), "Movies/a.mp4", "Camera/c.mp4");
        AppFixture.grantStorageAccess();
        DashboardActivity activity = start();
        waitFor(() -> folders(activity).getChildCount() == 2);

        // The second row is tapped without assuming which folder it holds; the folder is read back
        // from the navigation arguments below.
        folders(activity).getChildAt(1).performClick();
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.videoFragment);

        // The folder travels to the video list as the parcelable argument "folderDetails".
        FolderModel folder = BundleCompat.getParcelable(activity.navController.getCurrentBackStackEntry().getArguments(), "folderDetails", FolderModel.class);
        assertNotNull(folder);
        // The toolbar title follows the opened folder's name.
        assertEquals(folder.getFolderName(), activity.binding.toolbar.getTitle().toString());
        assertNotNull(activity.binding.toolbar.getNavigationIcon());
        View up = null;
        // The up arrow is the toolbar's ImageButton child; if several were present the last one
        // found would be used.
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                up = activity.binding.toolbar.getChildAt(i);
            }
        }
        // Pressing up must bring navigation back to the home destination.
        up.performClick();
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.homeFragment);
    }

    @Test
    public void thePermissionResultLoadsOnlyWhenEverythingIsGranted() throws Exception {
        AppFixture.videos(tmp.getRoot(), "Movies/a.mp4");
        DashboardActivity activity = start();
        // The home fragment is the primary navigation fragment inside the activity's primary
        // navigation fragment, the navigation host.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Built directly over the home fragment so permission results can be fed in without a
        // system dialog.
        FragmentRequestCallback result = new FragmentRequestCallback(home, 3);

        // One of the two required permissions is denied, so the request box stays up.
        result.onActivityResult(Map.of(HomeFragment.REQUIRED_PERMISSIONS[0], true, HomeFragment.REQUIRED_PERMISSIONS[1], false));
        // The condition holds at once, so this only runs the main looper a single time to let any
        // reaction take place.
        waitFor(() -> true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permissionRequestBox).getVisibility());
        result.onActivityResult(Map.of(HomeFragment.REQUIRED_PERMISSIONS[0], true, HomeFragment.REQUIRED_PERMISSIONS[1], true));
        // With both permissions granted the single folder loads, even though all-files access was
        // never set to allowed here.
        waitFor(() -> folders(activity).getChildCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.permissionRequestBox).getVisibility());
    }
}
