/*
 * Holds one folder row's view binding, whose root becomes the item view, and the adapter the row
 * belongs to, which onBindViewHolder passes to the row's click handler.
 */
package app.folder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.clipbuddy.databinding.ItemFolderBinding;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final FolderAdapter adapter;
    public final ItemFolderBinding binding;

    public FolderViewHolder(FolderAdapter adapter, ItemFolderBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
