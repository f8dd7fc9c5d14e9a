package app.storage

import R.v_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FileDeleteCoroutine(file: File, store: v_2) {
    if (file.exists()) {
        val deleted = file.delete()
        // A failed delete (false) also goes to DeleteVideoContinuation.
        withContext(Dispatchers.Main, DeleteVideoContinuation(deleted, store, null))
    } else {
        withContext(Dispatchers.Main, ShowFileNotFoundContinuation(store, null))
    }
}
