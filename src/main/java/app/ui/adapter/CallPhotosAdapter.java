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
import app.messaging.MessagingStore;
import app.snackbar.ClickDispatcher;
import app.ui.diff.ItemDiffCallback;
import app.ui.handlers.ItemClickListener;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.CallPhotosActivity;

import j2.F_2;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

/**
 * Binds call photo thumbnails. Each photo is identified by its extraHash, which serves as both its
 * item id and its key in selectedPhotos.
 */
public final class CallPhotosAdapter extends F_2 {
    public final CallPhotosActivity activity;
    public final ItemClickListener clickListener;
    public final ItemClickListener longClickListener;
    public final SparseArray selectedPhotos;

    public CallPhotosAdapter(CallPhotosActivity activity, SparseArray selectedPhotos, ItemClickListener clickListener, ItemClickListener longClickListener) {
        super(new ItemDiffCallback(2));
        this.activity = activity;
        this.selectedPhotos = selectedPhotos;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override // j2.F_2
    public final long b(int position) {
        // Photos with equal extraHash get the same id and share selection state.
        return ((AlertEventPhotoEntity) h(position)).extraHash;
    }

    @Override // j2.F_2
    public final void e(RecyclerView.ViewHolder holder, int position) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        AlertEventPhotoEntity alertEventPhotoEntity = (AlertEventPhotoEntity) h(position);
        app.messaging.MessagingStore messagingStore = footerViewHolder.binding;
        ((FrameLayout) messagingStore.layout).setVisibility(this.selectedPhotos.indexOfKey(alertEventPhotoEntity.extraHash) >= 0 ? 0 : 8);
        int i = 3;
        // Listeners are set on every bind, so they carry the photo now at this position rather
        // than the one a recycled holder showed before.
        ClickDispatcher clickDispatcher = new ClickDispatcher(i, this, alertEventPhotoEntity);
        ConstraintLayout constraintLayout = (ConstraintLayout) messagingStore.root;
        constraintLayout.setOnClickListener(clickDispatcher);
        constraintLayout.setOnLongClickListener(new ItemLongClickListener(this, alertEventPhotoEntity, 1));
        com.bumptech.glide.i_2 requests = com.bumptech.glide.b_2.f(this.activity);
        // photoPath is used as given, with no check that the file exists.
        File file = new File(alertEventPhotoEntity.photoPath);
        com.bumptech.glide.h_2 builder = new com.bumptech.glide.h_2(requests.n, requests, Drawable.class, requests.o);
        // The photo file is the model the request loads
        builder.I = file;
        builder.J = true;
        ((com.bumptech.glide.h_2) builder.h()).u((AppCompatImageView) messagingStore.image);
    }

    @Override // j2.F_2
    public final RecyclerView.ViewHolder f(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and the inflated view
        // is returned unattached.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_fbr_photo, parent, false);
        // i always holds the ID of the view being looked up, so the exception names the first
        // required child that is missing.
        int i = R.id.rl_item;
        FrameLayout frameLayout = (FrameLayout) StringUtils.findChildViewById(inflate, R.id.rl_item);
        if (frameLayout != null) {
            i = R.id.thumb_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) StringUtils.findChildViewById(inflate, R.id.thumb_image);
            if (appCompatImageView != null) {
                return new FooterViewHolder(new app.messaging.MessagingStore((ConstraintLayout) inflate, frameLayout, appCompatImageView, 11));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
