package app.ui.adapter;

import app.binding.PhotoThumbBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of one row; the binding's root is the item view.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public final PhotoThumbBinding binding;

    public FooterViewHolder(PhotoThumbBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
