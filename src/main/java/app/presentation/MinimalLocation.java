/*
 * Parcelable LocationItem whose title and subtitle may be null, unlike LocationDetails, which
 * rejects both. The constructor passes location, distance and selected to LocationItem and keeps
 * final copies of all five arguments. writeToParcel emits the location copy, the two strings, then
 * the inherited distance and selected fields, while equals, hashCode and toString use only the
 * constructor copies.
 */
package app.presentation;

import app.email.Coordinates;
import app.email.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class MinimalLocation extends LocationItem {
    public final Coordinates locationParam;
    public final String title;
    public final String subTitle;
    public final Double distanceParam;
    public final boolean selectedParam;
    public static final Parcelable.Creator<MinimalLocation> CREATOR = new ParcelCreator(10);

    public MinimalLocation(Coordinates locationParam, String title, String subTitle, Double distanceParam, boolean selectedParam) {
        super(selectedParam, locationParam, distanceParam);
        // Only the location is null-checked; title, subTitle and distanceParam may be null.
        Intrinsics.checkNotNullParameter(locationParam, "locationParam");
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
        // The location writes its own fields first, so they lead the parcel ahead of the strings.
        this.locationParam.writeToParcel(out, flags);
        out.writeString(this.title);
        out.writeString(this.subTitle);
        // This reads the inherited distance field, which stays public and reassignable, not
        // distanceParam; null writes a lone 0 marker, otherwise 1 and then the double.
        if (this.distance == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.distance.doubleValue());
        }

        // Written from the inherited selected flag as 1 or 0.
        out.writeInt(this.selected ? 1 : 0);
    }

    /**
     * Two instances are equal when all five constructor values match, even if their inherited
     * distance or selected fields were later changed differently.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MinimalLocation)) {
            return false;
        } else {
            MinimalLocation that = (MinimalLocation)other;
            // areEqual makes each nullable comparison null-safe, so two null titles, subtitles or
            // distances match.
            if (!Intrinsics.areEqual(this.locationParam, that.locationParam)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTitle, that.subTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.distanceParam, that.distanceParam)) {
                return false;
            } else if (this.selectedParam != that.selectedParam) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses the same 31-multiplier chain over the five constructor values, with each null adding 0;
     * a location hash of 1, null strings and distance, and selectedParam false give 31^4 = 923521.
     */
    public int hashCode() {
        int result = this.locationParam.hashCode();
        // Starting at 0 means a null distanceParam adds nothing.
        int distanceHash = 0;
        result *= 31;
        String text = this.title;
        int textHash;
        if (text == null) {
            textHash = 0;
        } else {
            textHash = text.hashCode();
        }

        result = (result + textHash) * 31;
        // textHash is reused for subTitle, reset by both branches below.
        text = this.subTitle;
        if (text == null) {
            textHash = 0;
        } else {
            textHash = text.hashCode();
        }

        result = (result + textHash) * 31;
        Double distance = this.distanceParam;
        if (distance != null) {
            distanceHash = distance.hashCode();
        }

        result = (result + distanceHash) * 31;
        // selectedParam adds 1 when true and 0 when false.
        return result + (this.selectedParam ? 1 : 0);
    }

    public String toString() {
        return "Minimal(locationParam=" + this.locationParam + ", title=" + this.title + ", subTitle=" + this.subTitle + ", distanceParam=" + this.distanceParam + ", selectedParam=" + this.selectedParam + ")";
    }
}
