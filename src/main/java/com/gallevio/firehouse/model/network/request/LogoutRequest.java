/*
 * Holds the email, licence key and user session UUID sent to log out. The main constructor
 * requires all three to be non-null, and the no-argument constructor supplies empty strings
 * through it. equals, hashCode and toString use the three fields in declaration order.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

import com.google.android.gms.internal.measurement.ToStringParts;

import com.google.gson.annotations.SerializedName;

public final class LogoutRequest {

    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;
    @SerializedName("userSessionUUID")
    private final String userSessionUUID;

    /**
     * Routes empty strings through the checking constructor rather than assigning fields directly,
     * so the same non-null rule holds for both ways of building an instance.
     */
    public LogoutRequest() {
        this("", "", "");
    }

    @Override
    public final int hashCode() {
        // email's hash times 31 starts the value, licenceKey is folded in next, and
        // userSessionUUID's hash is added last. No null test is needed because the constructor
        // forbids nulls.
        int hash = HashUtils.addHash(this.email.hashCode() * 31, 31, this.licenceKey);
        return this.userSessionUUID.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringParts.w(StringUtils.newBuilder("LogoutRequest(email=", this.email, ", licenceKey=", this.licenceKey, ", userSessionUUID="), this.userSessionUUID, ")");
    }

    /**
     * Each of the three parameters throws a NullPointerException naming it when null, checked in
     * parameter order before any assignment.
     */
    public LogoutRequest(String email, String licenceKey, String userSessionUUID) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        Intrinsics.checkNotNullParameter(userSessionUUID, "userSessionUUID");
        this.email = email;
        this.licenceKey = licenceKey;
        this.userSessionUUID = userSessionUUID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutRequest)) {
            return false;
        }
        LogoutRequest logoutRequest = (LogoutRequest) obj;
        return Intrinsics.areEqual(this.email, logoutRequest.email) && Intrinsics.areEqual(this.licenceKey, logoutRequest.licenceKey) && Intrinsics.areEqual(this.userSessionUUID, logoutRequest.userSessionUUID);
    }
}
