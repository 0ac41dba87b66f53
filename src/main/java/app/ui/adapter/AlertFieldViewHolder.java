package app.ui.adapter;

import androidx.cardview.widget.CardView;

import app.binding.ActivityBinding;
import app.recycler.RecyclerViewHolder;

/**
 * Binding for one read-only field card. Its root must be a CardView.
 */
public final class AlertFieldViewHolder extends RecyclerViewHolder {
    public final ActivityBinding binding;

    public AlertFieldViewHolder(ActivityBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
