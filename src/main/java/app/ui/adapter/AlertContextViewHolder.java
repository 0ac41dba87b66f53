/*
 * Holds one row's binding together with the activity that owns the list. The binding's root
 * becomes the item view, so it must be non-null when passed in.
 */
package app.ui.adapter;

import com.gallevio.firehouse.ui.activities.AlertEventActivity;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.AlertSmsItemBinding;

public final class AlertContextViewHolder extends RecyclerView.ViewHolder {
    public final AlertEventActivity context;
    public final AlertSmsItemBinding item;

    public AlertContextViewHolder(AlertEventActivity context, AlertSmsItemBinding item) {
        super(item.root);
        this.context = context;
        this.item = item;
    }
}
