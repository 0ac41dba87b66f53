/*
 * Routes a long press on a row to the long-press callback of the adapter that built it, passing
 * the row's value. Type 0 expects a phone number adapter with a String value, and any other type
 * expects a call photos adapter with a photo entity.
 */
package app.ui.adapter;

import android.view.View;

import app.email.AlertEventPhotoEntity;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter owner;
    public final Object value;
    public final int type;

    public ItemLongClickListener(RecyclerView.Adapter owner, Object value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long press as consumed, so it is not treated as unhandled.
        switch (type) {
            case 0:
                PhoneNumberAdapter phone = (PhoneNumberAdapter) this.owner;
                String number = (String) this.value;
                phone.onLongClick.invoke(number);
                return true;
            default:
                CallPhotosAdapter callPhotos = (CallPhotosAdapter) this.owner;
                AlertEventPhotoEntity item = (AlertEventPhotoEntity) this.value;
                callPhotos.longClickListener.invoke(item);
                return true;
        }
    }

}
