/*
 * Feeds a RecyclerView in one of two fixed modes chosen by the constructor: mode 0 shows an
 * alert's description fields as label and value rows, and mode 1 shows call photos loaded with
 * Glide. Each overridden method switches on mode, and each mode casts the stored context back to
 * the activity type its constructor accepted. Items come from the ListAdapter list through
 * getItem. Field rows turn each item's key into a localized label, and photo rows load the item's
 * file path into a zoomable view.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.AlertEventActivity;
import com.gallevio.firehouse.ui.activities.CallPhotosActivity;

import app.binding.ActivityBinding;
import app.email.AlertEventPhotoEntity;
import app.email.EmailDescriptionDataItem;
import app.instant.StringUtils;
import app.photos.PhotoItemBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.diff.ItemDiffCallback;
import app.ui.handlers.BaseActivity;

import java.io.File;

public final class AlertItemsAdapter extends ListAdapter {

    // 0: alert description fields, 1: call photos
    public final int mode;
    /**
     * Stored as the common base type and cast back to the current mode's activity; a cast made in
     * the wrong mode fails with ClassCastException.
     */
    public final BaseActivity context;

    @Override
    public long getItemId(int position) {
        // Field rows use their position as a stable id, while photo rows fall back to the adapter
        // default, which reports no id.
        switch (mode) {
            case 0: return position;
            default: return super.getItemId(position);
        }
    }

    /**
     * Loads the file named by the item's path into the holder's PhotoView with no fade, scaled to
     * fit the centre. Glide performs the load asynchronously after into is called.
     */
    private void bindPhoto(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        RequestManager activity = Glide.with((CallPhotosActivity) context);
        AlertEventPhotoEntity item = (AlertEventPhotoEntity) getItem(position);
        String photoPath = item.photoPath;
        File photo = new File(photoPath);

        Context context = (CallPhotosActivity) this.context;
        Glide glide = Glide.get(context);
        RequestBuilder requestBuilder = activity.asDrawable();
        requestBuilder = requestBuilder.load(photo);
        requestBuilder = (RequestBuilder) requestBuilder.dontAnimate();

        PhotoView photoView = viewHolder.binding.photoView;
        ((RequestBuilder) requestBuilder.fitCenter()).into(photoView);
    }

    private void bindField(RecyclerView.ViewHolder holder, int position) {
        EmailDescriptionDataItem item = (EmailDescriptionDataItem) getItem(position);
        // A holder of any other type is skipped, which leaves that row unbound.
        if (holder instanceof AlertFieldViewHolder) {
            ActivityBinding binding = ((AlertFieldViewHolder) holder).binding;
            AppCompatTextView nameView = binding.labelView;

            String uniqueName = item.uniqueName;
            AlertEventActivity alertEventActivity = (AlertEventActivity) context;
            // For example, the key "street" yields its localized label, while a key that has no
            // case is shown unchanged.
            String name = getCorrectName(uniqueName, alertEventActivity);

            nameView.setText(name);

            AppCompatTextView descriptionView = binding.valueView;
            descriptionView.setText(item.description);
        }
    }

    /**
     * Maps a field key to a label string looked up with getString. Several keys share one label,
     * such as the four map URL keys, and footer with dzpNumber. Any key without a case is returned
     * as it is. A null key throws NullPointerException from the string switch.
     */
    private static String getCorrectName(String itemName, AlertEventActivity context) {
        switch (itemName) {
            case "roadDistance":
                return context.getString(2131952081);
            case "description":
                return context.getString(2131951781);
            case "orientationNumber":
                return context.getString(2131952029);
            case "technics":
                return context.getString(2131952131);
            case "addressWhat":
                return context.getString(2131951660);
            case "caller":
                return context.getString(2131951722);
            case "footer":
                return context.getString(2131951837);
            case "header":
                return context.getString(2131951851);
            case "phoneNumber":
                return context.getString(2131952047);
            case "moreSpecifications":
                return context.getString(2131951946);
            case "region":
                return context.getString(2131952065);
            case "street":
                return context.getString(2131952124);
            case "addressObject":
                return context.getString(2131951658);
            case "whatHappened":
                return context.getString(2131952181);
            case "openStreetUrl":
                return context.getString(2131951916);
            case "gps":
                return context.getString(2131951847);
            case "note":
                return context.getString(2131952022);
            case "part":
                return context.getString(2131952032);
            case "village":
                return context.getString(2131952179);
            case "dzpNumber":
                return context.getString(2131951837);
            case "addressSpecification":
                return context.getString(2131951659);
            case "houseNumber":
                return context.getString(2131951854);
            case "appleMapUrl":
                return context.getString(2131951916);
            case "mapyCzUrl":
                return context.getString(2131951916);
            case "googleMapUrl":
                return context.getString(2131951916);
            default:
                return itemName;
        }
    }


    /**
     * Field mode: the diff callback is built with 0, and the context must be an
     * AlertEventActivity.
     */
    public AlertItemsAdapter(AlertEventActivity context) {
        super(new ItemDiffCallback(0));
        this.mode = 0;
        this.context = context;
    }

    /**
     * Photo mode: the diff callback is built with 2, and the context must be a CallPhotosActivity.
     */
    public AlertItemsAdapter(CallPhotosActivity context) {
        super(new ItemDiffCallback(2));
        this.mode = 1;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // The row is inflated without attaching it, because RecyclerView adds it to the
                // parent itself.
                View inflate = LayoutInflater.from((AlertEventActivity) context).inflate(R.layout.item_read_only, parent, false);

                // id always holds the view currently being checked, so a failed lookup reports
                // that view. For example, if the first view is found but the second is not, the
                // message names the second. The third view is only checked for presence and is not
                // kept in the binding.
                int id = 2131296608;
                AppCompatTextView name = (AppCompatTextView) StringUtils.findChildViewById(inflate, 2131296608);
                if (name != null) {
                    id = 2131296609;
                    AppCompatTextView value = (AppCompatTextView) StringUtils.findChildViewById(inflate, 2131296609);
                    if (value != null) {
                        id = 2131296611;
                        if (StringUtils.findChildViewById(inflate, 2131296611) != null) {
                            // The inflated root must be a CardView for this cast to succeed.
                            ActivityBinding binding = new ActivityBinding(
                                    (CardView) inflate, name, value);
                            return new AlertFieldViewHolder(binding);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                LayoutInflater layoutInflater = LayoutInflater.from((CallPhotosActivity) context);
                return new PhotoViewHolder(PhotoItemBinding.inflate(layoutInflater, parent));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding follows the same mode split as creation, so each holder reaches the binder that
        // expects its type.
        switch (mode) {
            case 0:
                bindField(holder, position);
                return;
            default:
                bindPhoto(holder, position);
                return;
        }
    }
}
