/*
 * Carries the email, licence key and Firebase token sent to update a push token. Its only
 * constructor takes no arguments and sets all three fields to empty strings. equals, hashCode and
 * toString use the three fields in declaration order.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

import com.google.android.gms.internal.measurement.ToStringParts;

import com.google.gson.annotations.SerializedName;

public final class UpdateFirebaseTokenRequest {

    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;
    @SerializedName("firebaseToken")
    private final String firebaseToken;

    /**
     * Unlike the other requests, the fields are assigned directly rather than through a checking
     * constructor. The empty strings keep hashCode from meeting a null field right after
     * construction.
     */
    public UpdateFirebaseTokenRequest() {
        this.email = "";
        this.licenceKey = "";
        this.firebaseToken = "";
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.addHash(this.email.hashCode() * 31, 31, this.licenceKey);
        // email's hash times 31 starts the value, licenceKey is folded in with 31, and
        // firebaseToken's hash is added last.
        return this.firebaseToken.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringParts.w(StringUtils.newBuilder("UpdateFirebaseTokenRequest(email=", this.email, ", licenceKey=", this.licenceKey, ", firebaseToken="), this.firebaseToken, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFirebaseTokenRequest)) {
            return false;
        }
        UpdateFirebaseTokenRequest updateFirebaseTokenRequest = (UpdateFirebaseTokenRequest) obj;
        return Intrinsics.areEqual(this.email, updateFirebaseTokenRequest.email) && Intrinsics.areEqual(this.licenceKey, updateFirebaseTokenRequest.licenceKey) && Intrinsics.areEqual(this.firebaseToken, updateFirebaseTokenRequest.firebaseToken);
    }
}
