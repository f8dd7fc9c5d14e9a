/*
 * Describes the navigation action from the home screen to the video screen, carrying a label and a
 * FolderModel. The arguments Bundle is built anew on each read, so it always reflects the current
 * property values.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import com.alsatro.clipbuddy.R
import com.alsatro.clipbuddy.data.model.FolderModel
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionHomeToVideoFragment(
    val label: String,
    val folderDetails: FolderModel
) : NavDirections {
    /**
     * The destination is the generated action id, which navigate uses to find this action in the
     * graph.
     */
    override val actionId: Int = R.id.action_homeFragment_to_videoFragment

    /**
     * A new Bundle is made on every access, with keys equal to the property names.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("label", label)
        // The check is made on the class, not the value. Parcelable wins, then Serializable;
        // otherwise every call to getArguments() throws.
        if (Parcelable::class.java.isAssignableFrom(FolderModel::class.java)) {
            result.putParcelable("folderDetails", this.folderDetails as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(FolderModel::class.java)) {
                throw UnsupportedOperationException(FolderModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("folderDetails", this.folderDetails as Serializable)
        }
        return result
    }

    override fun toString(): String =
        "ActionHomeFragmentToVideoFragment(label=$label, folderDetails=$folderDetails)"
}
