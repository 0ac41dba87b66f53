package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActivityBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ActivityBinding binding;

    public ItemViewHolder(ActivityBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
