/*
 * Lists phone number strings as selectable rows and wires each row's click and long click back to
 * the callbacks given at construction. Rows whose number appears in the shared selection array are
 * tinted grey. The list starts empty, so the count is 0 until items is reassigned.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.IncomingAlertPhoneNumbersActivity;

import kotlin.collections.EmptyList;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import app.snackbar.ClickDispatcher;
import app.ui.handlers.IncomingNumberCallback;

import java.util.List;

public final class PhoneNumberAdapter extends RecyclerView.Adapter {

    public final IncomingAlertPhoneNumbersActivity activity;
    public final IncomingNumberCallback onClick;
    public final IncomingNumberCallback onLongClick;

    /**
     * A raw list whose elements onBindViewHolder casts to String.
     */
    public List items;
    /**
     * Keys are the hash codes of selected numbers; only a key's presence is checked, not its
     * stored value.
     */
    public final SparseArray selected;

    public PhoneNumberAdapter(
            IncomingAlertPhoneNumbersActivity activity,
            SparseArray selectedPhotos,
            IncomingNumberCallback onClick,
            IncomingNumberCallback onLongClick
    ) {
        this.activity = activity;
        this.items = EmptyList.INSTANCE;
        this.selected = selectedPhotos;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleViewHolder simpleHolder = (SimpleViewHolder) holder;
        String item = (String) items.get(position);
        View itemView = simpleHolder.itemView;
        TextView textView = (TextView) itemView.findViewById(R.id.name);
        textView.setText(item);
        // Listeners are set again on every bind, because a recycled view still carries the ones
        // for its previous number.
        itemView.setOnLongClickListener(new ItemLongClickListener(this, item, 0));
        itemView.setOnClickListener(new ClickDispatcher(2, this, item));

        // For example, if selected holds the key for "123".hashCode(), the row for "123" turns
        // grey. Otherwise its background is cleared, so a recycled row loses an earlier tint.
        if (selected.indexOfKey(item.hashCode()) >= 0) {
            itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey));
        } else {
            itemView.setBackground(null);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_simple_selectable_view_item, parent, false);
        // The layout must contain the name view; if it does not, creation fails with a
        // NullPointerException that names the missing id.
        TextView nameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
        if (nameView == null) {
            String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.name));
            throw new NullPointerException(message);
        }
        // The inflated root must be a LinearLayout for this cast to succeed.
        LinearLayout layout = (LinearLayout) inflate;
        return new SimpleViewHolder(layout);
    }

}
