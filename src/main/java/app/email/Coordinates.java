/*
 * An immutable latitude and longitude pair that can travel through an Android Parcel and is
 * compared by value. writeToParcel writes latitude and then longitude, so the creator has to read
 * them back in that order.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

public final class Coordinates implements Parcelable {
    public final double latitude;
    public final double longitude;

    public static final Parcelable.Creator<Coordinates> CREATOR = new ParcelCreator(4);

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Coordinates)) {
            return false;
        }
        Coordinates location = (Coordinates) other;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // stays consistent with the bit-based hashCode.
        if (Double.compare(this.latitude, location.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, location.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // Each double's 64 bits are folded to 32 by XOR of the high and low halves and then
        // combined as latitude*31 + longitude; for example, 0.0 has all-zero bits, so
        // Coordinates(0, 0) hashes to 0.
        return (int) (latitudeBits ^ latitudeBits >>> 32) * 31 + (int) (longitudeBits ^ longitudeBits >>> 32);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The text is labelled Location rather than using the class name.
        sb.append("Location(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        // This write order is the read order the creator must follow.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
