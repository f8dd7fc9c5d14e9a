/*
 * Sets the dashboard activity's title to each new destination's label whenever the NavController
 * reports a change. A destination without a label leaves a null title.
 */
package dashboardnav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.alsatro.clipbuddy.ui.dashboard.DashboardActivity

/** Keeps the activity's title on the current destination's label. */
class ActivityNavigationListener(val activity: DashboardActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.title = destination.label
    }
}
