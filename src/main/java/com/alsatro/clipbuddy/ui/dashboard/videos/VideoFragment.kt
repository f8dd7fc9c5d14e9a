/*
 * Shows one folder's videos in a RecyclerView that is the fragment's root view. The list is kept
 * in step with rename and delete results from VideoOptionBottomSheetFragment. The edited list is
 * stored in videos, so a recreated view shows the edits instead of the folder argument's original
 * list.
 */
package com.alsatro.clipbuddy.ui.dashboard.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.VideoCallback
import app.navigation.OwnerProvider
import app.playback.bridge.FragmentRequestCallback
import app.videolist.VideoAdapter
import com.alsatro.clipbuddy.R
import com.alsatro.clipbuddy.data.model.FolderModel
import com.alsatro.clipbuddy.data.model.VideoModel
import com.alsatro.clipbuddy.ui.dashboard.videoOptions.VideoOptionBottomSheetFragment
import java.io.File

/** One folder's videos (argument folderDetails); a rename or delete in the options sheet shows here. */
class VideoFragment : Fragment() {
    /**
     * Null until the first options result arrives, then the latest list. It outlives the view,
     * unlike the adapter.
     */
    private var videos: List<VideoModel>? = null
    private lateinit var adapter: VideoAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = OwnerProvider(this, 3).invoke() as Bundle
        // The folder argument is required, and !! throws if it is absent.
        val folder = BundleCompat.getParcelable(arguments, "folderDetails", FolderModel::class.java)!!
        adapter = VideoAdapter(VideoCallback(this, 0), VideoCallback(this, 1))
        (view as RecyclerView).adapter = adapter
        // Prefers the edited list over the folder's own videos when one exists.
        adapter.differ.submitList(videos ?: folder.videos)
        // Registering with viewLifecycleOwner removes the listener when the view is destroyed, and
        // each onViewCreated registers it again.
        parentFragmentManager.setFragmentResultListener(
            VideoOptionBottomSheetFragment.RESULT_KEY, viewLifecycleOwner, FragmentRequestCallback(::onVideoChanged)
        )
    }

    /** Replaces the changed video with its renamed file, or drops it when the result has no path (deleted). */
    private fun onVideoChanged(key: String, result: Bundle) {
        val changed = BundleCompat.getParcelable(result, VideoOptionBottomSheetFragment.VIDEO, VideoModel::class.java)
        val path = result.getString(VideoOptionBottomSheetFragment.PATH)
        val current = adapter.differ.currentList as List<VideoModel>
        // Matching uses VideoModel equality, which compares every property because VideoModel
        // supports copy(). Every equal entry is dropped or renamed. For example, path
        // "/sdcard/Movies/b.mp4" gives name "b.mp4".
        val list = if (path == null) current.filter { it != changed }
        else current.map { if (it == changed) it.copy(name = File(path).name, path = path) else it }
        // The list is saved before it is submitted, so a later view recreation starts from it.
        videos = list
        adapter.differ.submitList(list)
    }
}
