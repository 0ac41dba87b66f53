/*
 * Lists provider groups as rows, each with an icon and a name, and highlights the group held in
 * selectedItem. items and selectedItem are public and replaced from outside. The adapter only
 * reads them, so a caller that changes either must notify the adapter before rows redraw. Each
 * bind finds the row's views, resolves the group's icon name to a drawable resource, loads it
 * through Glide and sets a click handler built around this adapter and the bound group.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.email.AlertSmsProfileGroupEntity;
import kotlin.jvm.functions.Function1;
import app.snackbar.ClickDispatcher;

import com.gallevio.firehouse.R;

import java.util.Collections;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public final class ProviderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Starts as an empty immutable list, so getItemCount is 0 until a list is assigned.
     */
    public List items = Collections.emptyList();
    public final Function1 itemListener;
    public AlertSmsProfileGroupEntity selectedItem;

    public ProviderAdapter(Context context, Function1 locationLambda) {
        this.context = context;
        this.itemListener = locationLambda;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProviderViewHolder providerViewHolder = (ProviderViewHolder) holder;
        AlertSmsProfileGroupEntity alertSmsProfileGroupEntity = (AlertSmsProfileGroupEntity) this.items.get(position);
        // Objects.equals accepts a null selectedItem, in which case no row is highlighted.
        if (Objects.equals(this.selectedItem, alertSmsProfileGroupEntity)) {
            providerViewHolder.itemView.setBackgroundResource(R.drawable.provider_item_selected);
        } else {
            // The background is cleared explicitly because a recycled row may still carry the
            // highlight of the group bound before.
            providerViewHolder.itemView.setBackground(null);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) providerViewHolder.itemView.findViewById(R.id.tvProviderName);
        AppCompatImageView appCompatImageView = (AppCompatImageView) providerViewHolder.itemView.findViewById(R.id.ivProviderLogo);
        // getIdentifier looks the icon name up as a drawable in this app's package and returns 0
        // when no such drawable exists.
        int identifier = this.context.getResources().getIdentifier(alertSmsProfileGroupEntity.getGroupIcon(), "drawable", this.context.getPackageName());
        // Finds the request manager of the fragment or activity that hosts the image view
        com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(appCompatImageView);
        requests.load(Integer.valueOf(identifier)).into(appCompatImageView);
        appCompatTextView.setText(alertSmsProfileGroupEntity.getGroupName());
        providerViewHolder.itemView.setOnClickListener(new ClickDispatcher(4, this, alertSmsProfileGroupEntity));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the parent's context with attachToRoot false, since RecyclerView attaches the row
        // itself.
        return new ProviderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_provider, viewGroup, false));
    }
}
