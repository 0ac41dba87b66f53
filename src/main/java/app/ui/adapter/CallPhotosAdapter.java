/*
 * Shows a call's photos as a list of thumbnails. Each thumbnail is loaded from its file on disk
 * and shows a marker when its photo ID is in the shared selection. The activity, the selection map
 * and the two click callbacks come in through the constructor and are kept for the adapter's life.
 * onCreateViewHolder inflates a thumbnail layout and wraps it in a binding. onBindViewHolder then
 * sets the marker, attaches new click and long-click handlers for the bound photo, and starts a
 * Glide load into the thumbnail.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.email.AlertEventPhotoEntity;
import app.instant.StringUtils;
import app.binding.PhotoThumbBinding;
import app.snackbar.ClickDispatcher;
import app.ui.diff.ItemDiffCallback;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.CallPhotosActivity;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class CallPhotosAdapter extends ListAdapter {
    public final CallPhotosActivity activity;
    public final Function1 clickListener;
    public final Function1 longClickListener;
    /**
     * The map is keyed by photo ID and only the presence of a key is read. The reference is stored
     * as given, so selection changes made by the caller show up on the next bind.
     */
    public final SparseArray selectedPhotos;

    public CallPhotosAdapter(CallPhotosActivity activity, SparseArray selectedPhotos, Function1 clickListener, Function1 longClickListener) {
        // With a diff callback, ListAdapter works out item changes itself when a new list is
        // submitted.
        super(new ItemDiffCallback(2));
        this.activity = activity;
        this.selectedPhotos = selectedPhotos;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // Returns the photo's own ID instead of the position, so an ID stays with its photo when
        // the list is reordered.
        return ((AlertEventPhotoEntity) getItem(position)).photoId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns only FooterViewHolder or throws.
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        AlertEventPhotoEntity alertEventPhotoEntity = (AlertEventPhotoEntity) getItem(position);
        PhotoThumbBinding messagingStore = footerViewHolder.binding;
        // Visibility is set both ways on every bind because a recycled holder keeps the state its
        // last photo left. For example, with key 42 in the selection, photo 42 shows the marker
        // and photo 7 hides it.
        messagingStore.layout.setVisibility(this.selectedPhotos.indexOfKey(alertEventPhotoEntity.photoId) >= 0 ? View.VISIBLE : View.GONE);
        int i = 3;
        // New handlers are made on each bind so that each carries the photo now shown in this row,
        // not one the holder showed before.
        ClickDispatcher clickDispatcher = new ClickDispatcher(i, this, alertEventPhotoEntity);
        ConstraintLayout constraintLayout = messagingStore.root;
        constraintLayout.setOnClickListener(clickDispatcher);
        constraintLayout.setOnLongClickListener(new ItemLongClickListener(this, alertEventPhotoEntity, 1));
        // Glide.with(activity) ties the load to the activity's lifecycle.
        RequestManager requests = Glide.with(this.activity);
        File file = new File(alertEventPhotoEntity.photoPath);
        RequestBuilder builder = requests.asDrawable();
        // The photo file is the model the request loads
        builder = builder.load(file);
        // With animation off and center crop, each thumbnail fills its frame at once. Calling
        // into() on the same view also cancels any load still pending from the photo the recycled
        // row showed before.
        builder = (RequestBuilder) builder.dontAnimate();
        ((RequestBuilder) builder.centerCrop()).into(messagingStore.image);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_fbr_photo, parent, false);
        // i records which ID is being looked up, so the exception below names the first view
        // missing from the layout.
        int i = R.id.rl_item;
        FrameLayout frameLayout = (FrameLayout) StringUtils.findChildViewById(inflate, R.id.rl_item);
        if (frameLayout != null) {
            i = R.id.thumb_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) StringUtils.findChildViewById(inflate, R.id.thumb_image);
            if (appCompatImageView != null) {
                return new FooterViewHolder(new PhotoThumbBinding((ConstraintLayout) inflate, frameLayout, appCompatImageView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
