/*
 * Holds the three values sent when accepting a group invite and gives them value semantics.
 * equals, hashCode and toString all read token, email and licenceKey, so two requests built from
 * equal strings compare equal and hash alike. token may be null, while email and licenceKey are
 * checked at construction.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

import com.google.android.gms.internal.measurement.ToStringParts;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for accepting a group invite. The SerializedName values are the JSON keys, so a Java
 * field can be renamed without changing the JSON, but editing an annotation changes what is sent.
 */
public final class AcceptGroupInviteRequest {

    @SerializedName("token")
    private final String token;
    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    /**
     * Kotlin's checkNotNullParameter throws a NullPointerException naming the parameter when email
     * or licenceKey is null. token is not checked, so a null token is stored as it is.
     */
    public AcceptGroupInviteRequest(String token, String email, String licenceKey) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        this.token = token;
        this.email = email;
        this.licenceKey = licenceKey;
    }

    @Override
    public final int hashCode() {
        // Only token needs an explicit null test, and a null token contributes 0. The constructor
        // already rejects null for email and licenceKey.
        int hash = HashUtils.addHash((this.token == null ? 0 : this.token.hashCode()) * 31, 31, this.email);
        return this.licenceKey.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringParts.w(StringUtils.newBuilder("AcceptGroupInviteRequest(token=", this.token, ", email=", this.email, ", licenceKey="), this.licenceKey, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptGroupInviteRequest)) {
            return false;
        }
        AcceptGroupInviteRequest acceptGroupInviteRequest = (AcceptGroupInviteRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two requests that both lack a token
        // still match when the other fields agree.
        return Intrinsics.areEqual(this.token, acceptGroupInviteRequest.token) && Intrinsics.areEqual(this.email, acceptGroupInviteRequest.email) && Intrinsics.areEqual(this.licenceKey, acceptGroupInviteRequest.licenceKey);
    }
}
