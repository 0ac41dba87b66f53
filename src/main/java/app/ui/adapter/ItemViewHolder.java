package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AlertCallItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final AlertCallItemBinding binding;

    public ItemViewHolder(AlertCallItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
