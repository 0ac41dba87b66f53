package app.ui.adapter;

import app.member.GroupItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of one row; the binding's root is the item view.
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {

    public final GroupItemBinding binding;

    public ButtonViewHolder(GroupItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
