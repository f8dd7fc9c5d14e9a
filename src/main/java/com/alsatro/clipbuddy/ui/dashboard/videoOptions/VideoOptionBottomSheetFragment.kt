/*
 * Shows one video's name with rename and delete buttons, and each button opens VideoOptionsDialog
 * in the matching mode. When the dialog reports back, the sheet sets a fragment result under
 * RESULT_KEY that holds the video and the new path, then dismisses itself. VideoFragment listens
 * for that key and updates its list.
 */
package com.alsatro.clipbuddy.ui.dashboard.videoOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgsLazy
import app.navigation.OwnerProvider
import app.storage.VideoOptionBottomSheetFragmentArgs
import com.alsatro.clipbuddy.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.VideoOptionsDialog
import java.io.File

/** The options of one video (argument videoDetails): rename or delete it; the list hears of it as a fragment result. */
class VideoOptionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The arguments are read lazily on the first access to args, from the bundle that the provider
     * returns.
     */
    private val args by NavArgsLazy(VideoOptionBottomSheetFragmentArgs::class, OwnerProvider(this, 2) as () -> Bundle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val video = args.videoDetails
        view.requireViewById<TextView>(R.id.videoName).text = video.name
        view.requireViewById<View>(R.id.btnRename).setOnClickListener { open(true) }
        view.requireViewById<View>(R.id.btnDelete).setOnClickListener { open(false) }
    }

    /**
     * rename true opens the dialog with the name field and save button, false with the delete
     * button. The dialog passes a File after a rename and null after a delete, so a null PATH in
     * the result tells the listener the video was deleted.
     */
    private fun open(rename: Boolean) {
        val video = args.videoDetails
        VideoOptionsDialog(requireActivity() as AppCompatActivity, video, rename) { file: Any? ->
            parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle().apply {
                putParcelable(VIDEO, video)
                putString(PATH, (file as File?)?.path)
            })
            // The sheet is dismissed only after the result has been set, so the listener receives
            // the change even as the sheet closes.
            dismiss()
        }.dialog.show()
    }

    /**
     * These keys are shared with VideoFragment, which reads VIDEO and PATH back out of the result
     * bundle.
     */
    companion object {
        const val RESULT_KEY = "videoOptions"
        const val VIDEO = "video"
        const val PATH = "path"
    }
}
