package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AlertSummaryItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public final AlertSummaryItemBinding binding;

    public SummaryViewHolder(AlertSummaryItemBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.binding = binding;
    }

}
