package app.storage

import dialogs.VideoOptionsDialog as v_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FileDeleteCoroutine(file: File, store: v_2) {
    if (file.exists()) {
        val deleted = file.delete()
        // A failed delete (false) also goes to DeleteVideoContinuation.
        withContext(Dispatchers.Main, DeleteVideoContinuation(deleted, store, null) as suspend CoroutineScope.() -> Unit)
    } else {
        withContext(Dispatchers.Main, ShowFileNotFoundContinuation(store, null) as suspend CoroutineScope.() -> Unit)
    }
}
