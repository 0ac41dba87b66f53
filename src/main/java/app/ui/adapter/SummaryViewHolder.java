package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alerts.AlertUnitDao;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public final AlertUnitDao binding;

    public SummaryViewHolder(AlertUnitDao binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

}
