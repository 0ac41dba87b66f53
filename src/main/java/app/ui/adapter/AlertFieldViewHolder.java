/*
 * Holds a row binding whose root becomes the item view; its label and value views are filled again
 * on each bind.
 */
package app.ui.adapter;

import app.binding.ActivityBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AlertFieldViewHolder extends RecyclerView.ViewHolder {
    public final ActivityBinding binding;

    public AlertFieldViewHolder(ActivityBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
