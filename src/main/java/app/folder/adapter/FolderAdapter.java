/*
 * Shows a list of folders in a RecyclerView, one row per FolderModel, with the row data held by an
 * AsyncListDiffer. onCreateViewHolder inflates item_folder and checks that its three child views
 * exist before wrapping them in a binding and a FolderViewHolder. onBindViewHolder reads the
 * folder at that position from the differ's current list, fills in the title and the video count,
 * and attaches a click handler built from the holder's adapter and the folder. The row count and
 * every bound row come from the same current list, so they agree after each diff commits.
 */
package app.folder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.alsatro.clipbuddy.R;
import com.alsatro.clipbuddy.utils.Extensions;
import com.alsatro.clipbuddy.data.model.FolderModel;

import app.navigation.HomeFragmentActions;

import kotlin.jvm.internal.Intrinsics;

import ui.ClickHandler;

import com.alsatro.clipbuddy.databinding.ItemFolderBinding;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Owns the displayed list. A new list takes effect only after the background diff finishes,
     * and until then getItemCount and binding still see the old one.
     */
    public final AsyncListDiffer differ;
    public final HomeFragmentActions listener;

    public FolderAdapter(HomeFragmentActions listener) {
        this.listener = listener;
        this.differ = new AsyncListDiffer(this, new FolderVideoDiffCallback(0));
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        Object item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        FolderModel folder = (FolderModel) item;
        holder.binding.titleView.setText(folder.getFolderName());
        // The lbl_total_video string is formatted with the folder's video count, so a folder
        // holding 3 videos passes 3.
        holder.binding.subtitleView.setText(holder.itemView.getContext().getString(R.string.lbl_total_video, Integer.valueOf(folder.getVideos().size())));
        ConstraintLayout root = holder.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        Extensions.onClick(root, new ClickHandler(holder.adapter, 1, folder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        // missingId always names the view about to be looked up, so when a lookup fails the
        // exception below reports that view's resource name. The icon is only checked for presence
        // and is not kept in the binding.
        int missingId = R.id.iv_folder_icon;
        if (((ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_folder_icon)) != null) {
            missingId = R.id.tv_folder_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_folder_name);
            if (textView != null) {
                missingId = R.id.tv_video_count;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_video_count);
                if (textView2 != null) {
                    return new FolderViewHolder(this, new ItemFolderBinding((ConstraintLayout) itemView, textView, textView2, 9));
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
