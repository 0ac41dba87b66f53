/*
 * Sends a single email to ask for a forgotten licence key. equals, hashCode and toString each
 * depend on that one field.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ForgottenLicenceKeyRequest {

    @SerializedName("email")
    private final String email;

    /**
     * The no-argument form passes an empty string through the checking constructor, so neither
     * constructor leaves email null. That lets hashCode return email.hashCode() directly.
     */
    public ForgottenLicenceKeyRequest() {
        this("");
    }

    @Override
    public final String toString() {
        return HashUtils.concat("ForgottenLicenceKeyRequest(email=", this.email, ")");
    }

    public ForgottenLicenceKeyRequest(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ForgottenLicenceKeyRequest) && Intrinsics.areEqual(this.email, ((ForgottenLicenceKeyRequest) obj).email);
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }
}
