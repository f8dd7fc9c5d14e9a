package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry

/**
 * The saved state of a NavHostFragment's controller: kind 2 the controller's own state, kind 3 its graph's id.
 */
class NavControllerStateProvider(val controller: NavController, val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        // A null controller state is saved as Bundle.EMPTY. Every kind other than 2 saves the
        // graph id.
        2 -> controller.saveState() ?: Bundle.EMPTY
        else -> Bundle().apply { putInt("android-support-nav:fragment:graphId", controller.graph.id) }
    }
}
