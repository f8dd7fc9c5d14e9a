/*
 * Describes one navigation step to the video option bottom sheet, carrying a single VideoModel.
 * The navigation library reads actionId and arguments from it. Each read of arguments packs the
 * model into a fresh Bundle under the key "videoDetails". Equality, hashing and the text form all
 * depend only on that model.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsatro.clipbuddy.R
import com.alsatro.clipbuddy.data.model.VideoModel
import java.io.Serializable

/**
 * Contains arguments that should be passed into the VideoOptionBottomSheetFragment.
 */
class VideoOptionsNavAction(
  public val videoDetails: VideoModel
) : NavDirections {
  override public val actionId: Int = R.id.actionVideoFragmentToVideoOptionBottomSheetFragment

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is on the declared class, not the instance, so a model that is both Parcelable
      // and Serializable always goes in as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(VideoModel::class.java)) {
        result.putParcelable("videoDetails", this.videoDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideoModel::class.java)) {
        result.putSerializable("videoDetails", this.videoDetails as Serializable)
      } else {
        throw UnsupportedOperationException(VideoModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoOptionsNavAction) return false
    if (this.videoDetails != other.videoDetails) return false
    return true
  }

  override public fun hashCode(): Int = videoDetails.hashCode()

  override public fun toString(): String =
      "ActionVideoFragmentToVideoOptionBottomSheetFragment(videoDetails=$videoDetails)"
}
