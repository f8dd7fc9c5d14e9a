package app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import com.alsatro.clipbuddy.data.model.FolderModel
import com.alsatro.clipbuddy.ui.dashboard.home.HomeFragment

/**
 * The home screen's actions. Kind 0, the settings button: opens the system screen where the user grants
 * storage access. Kind 1, a folder row: opens that folder's video list.
 */
class HomeFragmentActions(val fragment: HomeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                // On API 30 and up this opens this package's all-files access screen. Earlier
                // versions get the app details screen.
                val action = if (Build.VERSION.SDK_INT >= 30) Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                else Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                fragment.startActivity(Intent(action, uri))
            }
            else -> {
                // Every kind other than 0 lands here. An item that is not a FolderModel throws
                // ClassCastException.
                val folder = item as FolderModel
                NavHostFragment.findNavController(fragment).navigate(ActionHomeToVideoFragment(folder.folderName, folder))
            }
        }
    }
}
