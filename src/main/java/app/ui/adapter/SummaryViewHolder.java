package app.ui.adapter;

import app.binding.AlertSummaryItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of one row; the binding's root is the item view.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public final AlertSummaryItemBinding binding;

    public SummaryViewHolder(AlertSummaryItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }

}
