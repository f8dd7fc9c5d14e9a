/*
 * Queries MediaStore's external videos on the IO dispatcher and groups them into a map keyed by
 * bucket name. The map is posted to folders, which observers receive on the main thread. Each call
 * runs a fresh query and replaces the earlier value.
 */
package folders

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsatro.clipbuddy.data.model.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The phone's videos grouped by folder name, loaded from MediaStore off the main thread. */
class FolderViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val folders = MutableLiveData<Map<String, List<VideoModel>>>()

    fun loadFolders() {
        viewModelScope.launch(Dispatchers.IO) {
            // A LinkedHashMap keeps folders in first-seen order. Because rows arrive newest first,
            // the folder with the latest video comes first, and each list is also newest first.
            val result = LinkedHashMap<String, MutableList<VideoModel>>()
            val projection = arrayOf(
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.DATE_ADDED
            )
            // A null cursor adds nothing, so an empty map is still posted. use closes the cursor
            // even if reading it throws.
            getApplication<Application>().contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection's order, so index 2 is
                    // BUCKET_DISPLAY_NAME. Rows without a bucket name are skipped.
                    val folder = cursor.getString(2) ?: continue
                    result.getOrPut(folder) { ArrayList() }.add(
                        VideoModel(
                            cursor.getLong(0), cursor.getString(1), folder, cursor.getString(3),
                            cursor.getLong(4), cursor.getLong(5), cursor.getString(6), cursor.getLong(7)
                        )
                    )
                }
            }
            // postValue is needed off the main thread. If several values are posted before
            // delivery, only the last one reaches observers.
            folders.postValue(result)
        }
    }
}
