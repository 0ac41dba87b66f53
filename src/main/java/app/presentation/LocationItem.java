/*
 * Abstract Parcelable base for location entries, holding a fixed location plus a distance and
 * selected flag that remain reassignable after construction.
 */
package app.presentation;

import app.email.Coordinates;

import android.os.Parcelable;

public abstract class LocationItem implements Parcelable {
    public Double distance;
    public final Coordinates location;
    public boolean selected;
    public LocationItem(boolean selected,Coordinates location,Double distance) {
        this.selected = selected;
        this.location = location;
        this.distance = distance;
    }
}
