package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PhotoThumbBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public final PhotoThumbBinding binding;

    public FooterViewHolder(PhotoThumbBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
