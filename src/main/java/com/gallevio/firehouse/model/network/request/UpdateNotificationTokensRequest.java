/*
 * Immutable value object holding an email, a licence key and two push tokens, which Gson writes
 * under the keys given by @SerializedName. Every constructor path ends in the four-argument
 * constructor, so no field is null after construction. equals, hashCode and toString all derive
 * from the four fields in declaration order.
 */
package com.gallevio.firehouse.model.network.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UpdateNotificationTokensRequest {

    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;
    @SerializedName("firebaseToken")
    private final String firebaseToken;
    @SerializedName("pushyToken")
    private final String pushyToken;

    public UpdateNotificationTokensRequest() {
        // Sets every field to an empty string, so the null checks in the main constructor pass and
        // Gson has a no-argument constructor to use.
        this("", "", "", "");
    }

    @Override
    public String toString() {
        return "UpdateNotificationTokensRequest(email=" + this.email + ", licenceKey=" + this.licenceKey + ", firebaseToken=" + this.firebaseToken + ", pushyToken=" + this.pushyToken + ")";
    }

    public UpdateNotificationTokensRequest(String email, String licenceKey, String firebaseToken, String pushyToken) {
        // Kotlin's parameter check throws at once on a null argument. That is what lets hashCode
        // call hashCode on each field without null guards.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        Intrinsics.checkNotNullParameter(firebaseToken, "firebaseToken");
        Intrinsics.checkNotNullParameter(pushyToken, "pushyToken");
        this.email = email;
        this.licenceKey = licenceKey;
        this.firebaseToken = firebaseToken;
        this.pushyToken = pushyToken;
    }

    @Override
    public int hashCode() {
        // Standard chain with multiplier 31: with field hashes 1, 2, 3 and 4 the result is
        // ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap silently on int overflow.
        int result = this.email.hashCode() * 31;
        result = (result + this.licenceKey.hashCode()) * 31;
        result = (result + this.firebaseToken.hashCode()) * 31;
        return this.pushyToken.hashCode() + result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateNotificationTokensRequest)) {
            return false;
        }
        UpdateNotificationTokensRequest updateNotificationTokensRequest = (UpdateNotificationTokensRequest) obj;
        if (!Intrinsics.areEqual(this.email, updateNotificationTokensRequest.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.licenceKey, updateNotificationTokensRequest.licenceKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebaseToken, updateNotificationTokensRequest.firebaseToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.pushyToken, updateNotificationTokensRequest.pushyToken);
    }
}
