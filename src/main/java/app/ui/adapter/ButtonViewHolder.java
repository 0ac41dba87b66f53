package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.member.GroupItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {

    public final GroupItemBinding binding;

    public ButtonViewHolder(GroupItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
