/*
 * Holds a provider row's view and nothing more; ProviderAdapter finds the child views on each
 * bind.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProviderViewHolder extends RecyclerView.ViewHolder {
    public ProviderViewHolder(View view) {
        super(view);
    }
}
