/*
 * Holds the same three values as LogoutRequest, under the same JSON keys email, licenceKey and
 * userSessionUUID, so equal values give the same JSON for both types. The email arrives as the
 * constructor parameter userEmail and toString labels it userEmail, while the field and JSON key
 * stay email. equals, hashCode and toString all read the three fields.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

import com.google.android.gms.internal.measurement.ToStringParts;

import com.google.gson.annotations.SerializedName;

public final class LogoutSessionRequest {

    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;
    @SerializedName("userSessionUUID")
    private final String userSessionUUID;

    public LogoutSessionRequest() {
        this("", "", "");
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.addHash(this.email.hashCode() * 31, 31, this.licenceKey);
        return this.userSessionUUID.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The text label for the email field is userEmail, matching the constructor parameter
        // rather than the field or its JSON key.
        return ToStringParts.w(StringUtils.newBuilder("LogoutSessionRequest(userEmail=", this.email, ", licenceKey=", this.licenceKey, ", userSessionUUID="), this.userSessionUUID, ")");
    }

    /**
     * The null check uses the parameter name, so a null email is reported as userEmail before it
     * is stored in the field email.
     */
    public LogoutSessionRequest(String userEmail, String licenceKey, String userSessionUUID) {
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        Intrinsics.checkNotNullParameter(userSessionUUID, "userSessionUUID");
        this.email = userEmail;
        this.licenceKey = licenceKey;
        this.userSessionUUID = userSessionUUID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutSessionRequest)) {
            return false;
        }
        LogoutSessionRequest logoutSessionRequest = (LogoutSessionRequest) obj;
        // The instanceof check means a LogoutRequest never equals an instance of this class, even
        // with identical field values.
        return Intrinsics.areEqual(this.email, logoutSessionRequest.email) && Intrinsics.areEqual(this.licenceKey, logoutSessionRequest.licenceKey) && Intrinsics.areEqual(this.userSessionUUID, logoutSessionRequest.userSessionUUID);
    }
}
