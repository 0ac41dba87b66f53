package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.photos.PhotoItemBinding;

/**
 * Holder of one page of the call photos pager.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoItemBinding binding;

    public PhotoViewHolder(PhotoItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
