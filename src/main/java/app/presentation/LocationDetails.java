/*
 * Parcelable LocationItem with a required title and subtitle, built from a location, an optional
 * distance and a selected flag. The constructor hands location, distance and selected to
 * LocationItem and also keeps its own final copies. writeToParcel emits the location copy, the two
 * strings, then the inherited distance and selected fields; any reader must consume them in that
 * order.
 */
package app.presentation;

import app.email.Coordinates;
import app.email.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationDetails extends LocationItem {
    public final Coordinates locationParam;
    public final String title;
    public final String subTitle;
    public final Double distanceParam;
    public final boolean selectedParam;
    public static final Parcelable.Creator<LocationDetails> CREATOR = new ParcelCreator(9);

    public LocationDetails(Coordinates locationParam, String title, String subTitle, Double distanceParam, boolean selectedParam) {
        super(selectedParam, locationParam, distanceParam);
        Intrinsics.checkNotNullParameter(locationParam, "locationParam");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.locationParam = locationParam;
        this.title = title;
        this.subTitle = subTitle;
        this.distanceParam = distanceParam;
        this.selectedParam = selectedParam;

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.locationParam.writeToParcel(out, flags);
        out.writeString(this.title);
        out.writeString(this.subTitle);
        // Distance is nullable, so a 0/1 int marker precedes it, and the double follows only after
        // a 1.
        if (this.distance == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.distance.doubleValue());
        }

        // The boolean goes out as an int, 1 for selected and 0 otherwise.
        out.writeInt(this.selected ? 1 : 0);
    }
}
