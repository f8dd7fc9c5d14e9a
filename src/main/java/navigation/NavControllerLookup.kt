package navigation

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

/** The two steps of finding a view's NavController: up to the parent view, and the controller a view holds. */
enum class NavControllerLookup : (Any?) -> Any? {
    PARENT_STEP {
        // Gives null at the top of the tree or when the parent is not a View.
        override fun invoke(view: Any?): Any? = (view as View).parent as? View
    },
    CONTROLLER_STEP {
        // The tag holds the controller directly or in a WeakReference; no tag, or a cleared
        // reference, gives null.
        override fun invoke(view: Any?): Any? = when (val tag = (view as View).getTag(androidx.navigation.R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            else -> tag as NavController?
        }
    }
}
