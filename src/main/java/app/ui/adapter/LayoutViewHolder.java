package app.ui.adapter;

import app.group.GroupBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of one row; the binding's root is the item view.
 */
public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final GroupBinding binding;

    public LayoutViewHolder(GroupBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
