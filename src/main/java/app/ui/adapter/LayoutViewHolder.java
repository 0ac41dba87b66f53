package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.group.GroupBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final GroupBinding binding;

    public LayoutViewHolder(GroupBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
