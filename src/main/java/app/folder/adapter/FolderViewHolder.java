package app.folder.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.clipbuddy.databinding.ItemFolderBinding;

/**
 * One holder per folder row; it keeps the adapter and the binding so binding a row needs no
 * further view lookups.
 */
public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final FolderAdapter adapter;
    public final ItemFolderBinding binding;

    public FolderViewHolder(FolderAdapter adapter, ItemFolderBinding binding) {
        // The binding's root becomes the item view and must be a ConstraintLayout, or this cast
        // throws.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
