/*
 * Tells RecyclerView's diffing whether two list entries are the same item and whether their
 * contents changed. It compares either folders or videos, chosen once at construction by type.
 */
package app.folder.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.alsatro.clipbuddy.data.model.FolderModel;
import com.alsatro.clipbuddy.data.model.VideoModel;

import kotlin.jvm.internal.Intrinsics;

public final class FolderVideoDiffCallback extends DiffUtil.ItemCallback {
    // 0 compares folders, any other value compares videos
    public final int type;

    public FolderVideoDiffCallback(int type) {
        this.type = type;
    }

    // Same item: folders match by name, videos by id
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Both arguments are cast to the model chosen by type, so a list that mixes models
                // throws ClassCastException.
                FolderModel oldFolder = (FolderModel) obj;
                FolderModel newFolder = (FolderModel) obj2;
                return Intrinsics.areEqual(oldFolder.getFolderName(), newFolder.getFolderName());
            default:
                VideoModel oldVideo = (VideoModel) obj;
                VideoModel newVideo = (VideoModel) obj2;
                return Intrinsics.areEqual(oldVideo.getId(), newVideo.getId());
        }
    }

    // Same contents: full equality of the models
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Reached only after areItemsTheSame returned true. A false here makes the differ
                // rebind that row in place instead of removing it and inserting it again.
                FolderModel oldFolder = (FolderModel) obj;
                FolderModel newFolder = (FolderModel) obj2;
                return oldFolder.equals(newFolder);
            default:
                VideoModel oldVideo = (VideoModel) obj;
                VideoModel newVideo = (VideoModel) obj2;
                return oldVideo.equals(newVideo);
        }
    }
}
