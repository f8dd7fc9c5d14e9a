/*
 * Row holder that keeps the row's view binding, whose root becomes the item view, and the owning
 * adapter, which onBindViewHolder hands to each row's click handlers.
 */
package app.videolist;

import com.alsatro.clipbuddy.databinding.ItemVideoBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoAdapter adapter;
    public final ItemVideoBinding binding;

    public VideoViewHolder(VideoAdapter videoAdapter, ItemVideoBinding itemVideoBinding) {
        super(itemVideoBinding.root);
        this.adapter = videoAdapter;
        this.binding = itemVideoBinding;
    }
}
