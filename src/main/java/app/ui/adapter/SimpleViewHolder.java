package app.ui.adapter;

import android.view.View;

import app.recycler.RecyclerViewHolder;

/**
 * Wraps a bare view. Children are looked up by id when bound.
 */
public final class SimpleViewHolder extends RecyclerViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
