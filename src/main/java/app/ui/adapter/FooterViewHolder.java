package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.messaging.MessagingStore;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public final MessagingStore binding;

    public FooterViewHolder(MessagingStore binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
