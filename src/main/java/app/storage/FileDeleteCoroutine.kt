/*
 * Deletes the file if it exists, then switches to the main dispatcher to pass the result, or a
 * not-found notice, to the dialog.
 */
package app.storage

import dialogs.VideoOptionsDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FileDeleteCoroutine(file: File, store: VideoOptionsDialog) {
    if (file.exists()) {
        // Returns false on failure rather than throwing.
        val deleted = file.delete()
        withContext(Dispatchers.Main, DeleteVideoContinuation(deleted, store, null) as suspend CoroutineScope.() -> Unit)
    } else {
        withContext(Dispatchers.Main, ShowFileNotFoundContinuation(store, null) as suspend CoroutineScope.() -> Unit)
    }
}
