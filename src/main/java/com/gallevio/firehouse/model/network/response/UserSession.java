/*
 * Pair of final strings, userUUID and device info, that default to empty strings and are read by
 * Gson from the matching keys; equality and hashing use both fields.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserSession {

    @SerializedName("userUUID")
    private final String userUUID;
    @SerializedName("userDeviceInfo")
    private final String userDeviceInfo;

    public final String getUserUUID() {
        return this.userUUID;
    }

    public final String getUserDeviceInfo() {
        return this.userDeviceInfo;
    }

    /**
     * The empty defaults keep both fields non-null, which hashCode depends on because it calls
     * hashCode on each field without a null check.
     */
    public UserSession() {
        this.userUUID = "";
        this.userDeviceInfo = "";
    }

    @Override
    public String toString() {
        return "UserSession(userUUID=" + this.userUUID + ", userDeviceInfo=" + this.userDeviceInfo + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSession)) {
            return false;
        }
        UserSession userSession = (UserSession) obj;
        if (!Intrinsics.areEqual(this.userUUID, userSession.userUUID)) {
            return false;
        }
        return Intrinsics.areEqual(this.userDeviceInfo, userSession.userDeviceInfo);
    }

    @Override
    public int hashCode() {
        // With a userUUID hash of 3 and a device-info hash of 4, the result is 3*31+4 = 97.
        return (this.userUUID.hashCode() * 31) + this.userDeviceInfo.hashCode();
    }

}
