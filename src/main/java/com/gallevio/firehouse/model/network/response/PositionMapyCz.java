/*
 * Nullable latitude and longitude read by Gson from lat and lon. Either one stays null when its
 * key is absent, and equals and hashCode treat null as an ordinary value.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PositionMapyCz {

    @SerializedName("lat")
    private final Double latitude = null;
    @SerializedName("lon")
    private final Double longitude = null;

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionMapyCz)) {
            return false;
        }
        PositionMapyCz positionMapyCz = (PositionMapyCz) obj;
        // Intrinsics.areEqual falls back to Double.equals, so two NaN values compare equal while
        // 0.0 and -0.0 do not.
        if (!Intrinsics.areEqual(this.latitude, positionMapyCz.latitude)) {
            return false;
        }
        return Intrinsics.areEqual(this.longitude, positionMapyCz.longitude);
    }

    @Override
    public int hashCode() {
        Double latitude = this.latitude;
        int i = 0;
        // A null coordinate contributes 0. An object with both values null hashes to 0, and one
        // with only longitude set hashes to that longitude's hash.
        int result = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            i = longitude.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        return "PositionMapyCz(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
