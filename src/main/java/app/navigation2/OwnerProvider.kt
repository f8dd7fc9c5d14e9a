package app.navigation2

import android.app.Application
import androidx.appcompat.widget.v_2
import androidx.fragment.app.H_2
import androidx.lifecycle.O_2
import androidx.lifecycle.S_2
import androidx.lifecycle.Z_2
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import com.alsatro.clipbuddy.ui.dashboard.home.HomeFragment
import com.alsatro.clipbuddy.ui.dashboard.videoOptions.VideoOptionBottomSheetFragment
import com.alsatro.clipbuddy.ui.dashboard.videos.VideoFragment
import p1.C_2
import p1.D
import p1.i_2
import r1.d_2
import r1.k_2

// Several small providers share this class; kind selects which one runs.
class OwnerProvider(val target: Any, val kind: Int) : () -> Any {

    /**
     * Any kind outside 0..6 takes the last branch. A target of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> target as HomeFragment
            // Kind 1 unwraps a nested OwnerProvider whose own target must be a HomeFragment.
            1 -> (target as OwnerProvider).target as HomeFragment
            2 -> {
                val fragment = target as VideoOptionBottomSheetFragment
                fragment.q ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            3 -> {
                val fragment = target as VideoFragment
                fragment.q ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            4 -> O_2.g(target as Z_2)
            5 -> {
                val entry = target as i_2
                val context = entry.l
                val applicationContext = context?.applicationContext
                // The application is null when the context is missing or is not an Application.
                val application = applicationContext as? Application
                val arguments = entry.c()
                S_2(application, entry, arguments)
            }
            6 -> {
                val controller = target as C_2
                D(controller.a, controller.u)
            }
            else -> {
                val fragment = target as NavHostFragment
                // If i() is null, this throws and nothing below runs.
                val context = fragment.i()
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = C_2(context)
                // Skipped when the fragment is already controller.n, so the observer is passed on
                // only when the owner changes.
                if (fragment != controller.n) {
                    val previousOwner = controller.n
                    val observer = controller.r
                    if (previousOwner != null) {
                        previousOwner.f()?.f(observer)
                    }
                    controller.n = fragment
                    fragment.Y.a(observer)
                }
                val viewModelStore = fragment.e()
                if (controller.o != com.bumptech.glide.e.G(viewModelStore)) {
                    // The store may change only while g_2 is empty; once it holds entries, this
                    // throws.
                    if (!controller.g_2.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.o = com.bumptech.glide.e.G(viewModelStore)
                }
                val navigatorProvider = controller.u
                navigatorProvider.a(d_2(fragment.I(), fragment.h()))
                val fragmentContext = fragment.I()
                val childFragmentManager = fragment.h()
                val containerId = fragment.H
                // A containerId of 0 or -1 falls back to the fixed id 2131362199.
                navigatorProvider.a(
                    k_2(
                        fragmentContext,
                        childFragmentManager,
                        if (containerId == 0 || containerId == -1) 2131362199 else containerId
                    )
                )
                // These keys match those registered with f below, so saved and restored state line
                // up.
                val savedState = (fragment.c0.d as v_2).c("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader is set before any reads so that Parcelable values in the
                    // bundle can be unmarshalled.
                    savedState.classLoader = context.classLoader
                    controller.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.m_3
                    // Cleared before refilling so that earlier entries cannot mix with the
                    // restored ones.
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // destIds and ids are paired by position (destIds [7, 9] with ids ["a", "b"]
                    // puts 7→"a" and 9→"b"), so ids must hold at least as many entries as destIds.
                    if (destIds != null && ids != null) {
                        var index = 0
                        for (destId in destIds) {
                            controller.l.put(destId, ids[index])
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each id has its own key with the id appended; ids without an array
                            // are skipped.
                            val states = savedState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$id"
                            )
                            if (states != null) {
                                // Every element must be a NavBackStackEntryState or the cast
                                // throws.
                                val entryStates = e3.e<NavBackStackEntryState>(states.size)
                                for (state in states) {
                                    entryStates.b(state as NavBackStackEntryState)
                                }
                                backStackStates.put(id, entryStates)
                            }
                        }
                    }
                    controller.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                (fragment.c0.d as v_2).f("android-support-nav:fragment:navControllerState", H_2(controller, 2))
                val graphState = (fragment.c0.d as v_2).c("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.j0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                (fragment.c0.d as v_2).f("android-support-nav:fragment:graphId", H_2(fragment, 3))
                val graphId = fragment.j0
                val navInflater = controller.B
                // A restored graph id takes precedence over the arguments. If both are 0, no graph
                // is set.
                if (graphId != 0) {
                    controller.t((navInflater.value as D).b(graphId), null)
                } else {
                    val arguments = fragment.q
                    // Null arguments or a missing key both give 0.
                    val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArguments = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentsGraphId != 0) {
                        controller.t((navInflater.value as D).b(argumentsGraphId), startArguments)
                    }
                }
                controller
            }
        }
    }
}
