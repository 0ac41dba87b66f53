package app.ui.adapter;

import android.view.View;

import j2.j0_2;

/**
 * Keeps only the item view; ProviderAdapter looks up its children on every bind.
 */
public final class ProviderViewHolder extends j0_2 {
    public ProviderViewHolder(View view) {
        super(view);
    }
}
