/*
 * Acts as a zero-argument function that casts target according to kind and returns a HomeFragment,
 * a fragment's arguments Bundle, a SavedStateHandle, a SavedStateViewModelFactory, a NavInflater
 * or a fully configured NavHostController. A target of the wrong type for its kind fails with
 * ClassCastException at invoke time, not at construction.
 */
package app.navigation

import android.view.View
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.alsatro.clipbuddy.ui.dashboard.home.HomeFragment
import com.alsatro.clipbuddy.ui.dashboard.videoOptions.VideoOptionBottomSheetFragment
import com.alsatro.clipbuddy.ui.dashboard.videos.VideoFragment

// Several small providers share this class; kind selects which one runs.
class OwnerProvider(val target: Any, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> target as HomeFragment
            // Reads the inner provider's target field without calling its invoke, so the inner
            // kind is ignored.
            1 -> (target as OwnerProvider).target as HomeFragment
            2 -> {
                val fragment = target as VideoOptionBottomSheetFragment
                // Returns the Bundle itself; a fragment created without arguments throws here
                // instead of yielding an empty Bundle.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            3 -> {
                val fragment = target as VideoFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            4 -> (target as CreationExtras).createSavedStateHandle()
            5 -> {
                val entry = target as NavBackStackEntry
                // The application is null if the entry's default extras lack APPLICATION_KEY, and
                // it is passed on as is.
                val application = entry.defaultViewModelCreationExtras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                val arguments = entry.arguments
                // The back stack entry acts as the saved-state owner, and its arguments become the
                // default arguments.
                SavedStateViewModelFactory(application, entry, arguments)
            }
            6 -> {
                val controller = target as NavController
                NavInflater(controller.context, controller.navigatorProvider)
            }
            else -> {
                // Every kind outside 0 to 6, such as 7 or -1, reaches this branch and builds a new
                // controller tied to the host fragment's lifecycle and view-model store.
                val fragment = target as NavHostFragment
                // If the context is null, this throws and nothing below runs.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = NavHostController(context)
                controller.setLifecycleOwner(fragment)
                controller.setViewModelStore(fragment.viewModelStore)
                val navigatorProvider = controller.navigatorProvider
                // Both navigators use the child fragment manager, so destinations are hosted
                // inside this fragment.
                navigatorProvider.addNavigator(DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager))
                val fragmentContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val containerId = fragment.id
                // A containerId of 0 or View.NO_ID falls back to nav_host_fragment_container.
                navigatorProvider.addNavigator(
                    FragmentNavigator(
                        fragmentContext,
                        childFragmentManager,
                        if (containerId == 0 || containerId == View.NO_ID) androidx.navigation.fragment.R.id.nav_host_fragment_container else containerId
                    )
                )
                // These keys match those registered below, so saved and restored state line up.
                val registry = fragment.savedStateRegistry
                // Restored controller state is applied before the graph is set below, so a saved
                // back stack is rebuilt instead of starting fresh.
                val savedState = registry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The context's class loader lets Parcelable values in the saved state be
                    // unmarshalled.
                    savedState.classLoader = context.classLoader
                    controller.restoreState(savedState)
                }
                registry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", NavControllerStateProvider(controller, 2))
                // A restored graph id wins over the fragment's arguments; if both are 0, no graph
                // is set and the controller is returned without one.
                var graphId = 0
                val graphState = registry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                registry.registerSavedStateProvider("android-support-nav:fragment:graphId", NavControllerStateProvider(controller, 3))
                val navInflater = controller.navInflater
                if (graphId != 0) {
                    controller.setGraph(navInflater.inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    // Missing arguments or a missing key both give 0, so a host created with no
                    // Bundle skips setGraph.
                    val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArguments = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentsGraphId != 0) {
                        controller.setGraph(navInflater.inflate(argumentsGraphId), startArguments)
                    }
                }
                controller
            }
        }
    }
}
