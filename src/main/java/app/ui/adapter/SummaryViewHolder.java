package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alerts.AlertUnitDao;
import app.recycler.RecyclerViewHolder;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class SummaryViewHolder extends RecyclerViewHolder {

    public final AlertUnitDao binding;

    public SummaryViewHolder(AlertUnitDao binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

}
