/*
 * Rebuilds FolderModel and VideoModel objects from a Parcel field by field. The reads must follow
 * the exact order of the writes, or every later field shifts. Kind 1 reads a folder, and any other
 * kind reads a video.
 */
package creators

import android.os.Parcel
import android.os.Parcelable
import com.alsatro.clipbuddy.data.model.FolderModel
import com.alsatro.clipbuddy.data.model.VideoModel

/**
 * Parcel creator for the app's models; kind 1 reads a FolderModel, kind 2 a VideoModel, each in the
 * layout its writeToParcel writes.
 */
class ModelCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        1 -> {
            // The folder name is required, and !! throws on null. It is followed by a video count
            // and then that many videos.
            val folderName = parcel.readString()!!
            val count = parcel.readInt()
            FolderModel(folderName, List(count) { readVideo(parcel) })
        }
        else -> readVideo(parcel)
    }

    /**
     * Typed arrays per kind let Parcel hand out arrays of the right element class.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        1 -> arrayOfNulls<FolderModel>(size)
        else -> arrayOfNulls<VideoModel>(size)
    } as Array<Any?>

    private fun readVideo(parcel: Parcel) = VideoModel(
        id = readLong(parcel),
        name = parcel.readString(),
        folderName = parcel.readString(),
        path = parcel.readString(),
        duration = readLong(parcel),
        size = readLong(parcel),
        dimensions = parcel.readString(),
        time = readLong(parcel)
    )

    /**
     * Reads a nullable long as an int flag, followed by the long only when the flag is non-zero. A
     * flag of 0 gives null and reads no long.
     */
    private fun readLong(parcel: Parcel): Long? = if (parcel.readInt() != 0) parcel.readLong() else null
}
