/*
 * Checks OwnerProvider, which uses an int kind to return an object derived from the owner it is
 * given. The kinds tested are a SavedStateHandle built from creation extras, a back stack entry's
 * default view-model factory, a controller's NavInflater, and a NavController for a
 * NavHostFragment. The first test reaches a real back stack entry by seeding a video folder,
 * opening the dashboard and clicking the folder. The second test hosts a bare NavHostFragment.
 */
package app.navigation;

import static com.alsatro.clipbuddy.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.alsatro.clipbuddy.AppFixture;
import com.alsatro.clipbuddy.R;
import com.alsatro.clipbuddy.ui.dashboard.DashboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnerProviderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void backStackEntryGivesItsSavedStateAndFactory() throws Exception {
        // Creates Movies/a.mp4 under the temporary root so the dashboard lists exactly one folder.
        AppFixture.videos(tmp.getRoot(), "Movies/a.mp4");
        AppFixture.grantStorageAccess();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView folders = activity.findViewById(R.id.folderRecyclerView);
        // Loading does not finish at once, so the test waits for the row before clicking it and
        // for the video destination afterwards.
        waitFor(() -> folders.getChildCount() == 1);
        folders.getChildAt(0).performClick();
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.videoFragment);
        NavBackStackEntry entry = activity.navController.getCurrentBackStackEntry();

        // Copying the entry's extras keeps its saved-state owner. The copy adds VIEW_MODEL_KEY,
        // which creating a SavedStateHandle from extras requires.
        MutableCreationExtras extras = new MutableCreationExtras(entry.getDefaultViewModelCreationExtras());
        extras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, "state");
        SavedStateHandle state = (SavedStateHandle) new OwnerProvider(extras, 4).invoke();
        // The handle holds the destination's arguments, so label is the clicked folder's name.
        assertEquals("Movies", state.get("label"));
        assertTrue(new OwnerProvider(entry, 5).invoke() instanceof SavedStateViewModelFactory);
        // Kind 6 gives the controller's NavInflater. Inflating nav_graph through it shows
        // homeFragment as the start destination.
        NavGraph graph = ((NavInflater) new OwnerProvider(activity.navController, 6).invoke()).inflate(R.xml.nav_graph);
        assertEquals(R.id.homeFragment, graph.getStartDestinationId());
    }

    @Test
    public void aNavHostFragmentGetsAControllerOnItsGraph() throws Exception {
        // No file names are given, so no videos are created.
        AppFixture.videos(tmp.getRoot());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = NavHostFragment.create(R.xml.nav_graph);
        // commitNow attaches the host at once, so its own controller exists before the test
        // replaces it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The fragment's own controller has registered these; a second controller takes their place.
        host.getSavedStateRegistry().unregisterSavedStateProvider("android-support-nav:fragment:navControllerState");
        // SavedStateRegistry rejects a second provider under a key that is still registered, so
        // both keys must be freed before kind 7 builds another controller.
        host.getSavedStateRegistry().unregisterSavedStateProvider("android-support-nav:fragment:graphId");

        // The new controller carries the host's graph and starts at homeFragment.
        NavController controller = (NavController) new OwnerProvider(host, 7).invoke();
        assertEquals(R.id.nav_graph, controller.getGraph().getId());
        assertEquals(R.id.homeFragment, controller.getCurrentDestination().getId());
    }
}
