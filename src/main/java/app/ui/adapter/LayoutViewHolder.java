package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layouts.LayoutBinding;
import app.recycler.RecyclerViewHolder;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class LayoutViewHolder extends RecyclerViewHolder {
    public final LayoutBinding binding;

    public LayoutViewHolder(LayoutBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
