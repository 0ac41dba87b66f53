package app.ui.adapter;

import app.binding.AlertCallItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of one row; the binding's root is the item view.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final AlertCallItemBinding binding;

    public ItemViewHolder(AlertCallItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
