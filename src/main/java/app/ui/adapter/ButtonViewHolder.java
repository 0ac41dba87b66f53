package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.buttons.ButtonBinding;
import app.recycler.RecyclerViewHolder;

/**
 * Binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
public final class ButtonViewHolder extends RecyclerViewHolder {

    public final ButtonBinding binding;

    public ButtonViewHolder(ButtonBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
