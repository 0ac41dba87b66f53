/*
 * Captures a row's coordinates and alert item. On click, it passes the latitude, longitude and the
 * item's location text to the listener that the owning history adapter returns from getListener.
 */
package app.ui.adapter;

import android.view.View;

import app.email.AlertItem;

public final class LocationClickListener implements View.OnClickListener {

    public final double latitude;
    public final HistoryAdapter own;
    public final AlertItem item;
    public final double longitude;

    public LocationClickListener(HistoryAdapter owner, double latitude, double longitude, AlertItem item) {
        this.own = owner;
        this.latitude = latitude;
        this.longitude = longitude;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        HistoryAdapter owner = this.own;
        Double latitude = this.latitude;
        Double longitude = this.longitude;
        // The location is read from the item when the click happens, not when the listener is
        // built, so the field's current value is the one sent.
        String location = this.item.location;
        owner.getListener().invoke(latitude, longitude, location);
    }
}
