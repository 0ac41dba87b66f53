package app.ui.adapter;

import android.view.View;

import app.recycler.RecyclerViewHolder;

/**
 * Wraps a bare view with no binding, so children must be found by id.
 */
public final class PlainViewHolder extends RecyclerViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
