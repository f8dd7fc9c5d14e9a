package ui

import app.folder.adapter.FolderAdapter
import com.alsatro.clipbuddy.data.model.FolderModel

/** A folder row's click: hands the row's folder to the adapter's listener. */
class ClickHandler(val adapter: FolderAdapter, val kind: Int, val folder: FolderModel) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // The clicked view is not passed on; only the row's folder reaches the listener.
        adapter.listener.invoke(folder)
    }
}
