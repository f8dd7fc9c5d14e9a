package dashboardnav

import androidx.navigation.ui.AppBarConfiguration

/** The toolbar's fallback when there is nothing to navigate up to: the click is left unhandled. */
class UpFallbackListener : AppBarConfiguration.OnNavigateUpListener {
    /**
     * Returning false leaves the up click unhandled, so nothing else happens.
     */
    override fun onNavigateUp(): Boolean = false
}
