/*
 * Immutable pair of an email and a licence key for Gson serialization, with value equality over
 * both fields and a no-argument constructor that yields two empty strings.
 */
package com.gallevio.firehouse.model.network.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserRequest {

    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    public UserRequest() {
        // Routes through the checked constructor with empty strings, which gives Gson an
        // instantiable default and keeps both fields non-null.
        this("", "");
    }

    @Override
    public String toString() {
        return "UserRequest(email=" + this.email + ", licenceKey=" + this.licenceKey + ")";
    }

    public UserRequest(String email, String licenceKey) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        this.email = email;
        this.licenceKey = licenceKey;
    }

    @Override
    public int hashCode() {
        // Email hash times 31 plus licence-key hash, in the order equals compares them; swapping
        // the two values generally changes the hash.
        int result = this.email.hashCode() * 31;
        return this.licenceKey.hashCode() + result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRequest)) {
            return false;
        }
        UserRequest userRequest = (UserRequest) obj;
        if (!Intrinsics.areEqual(this.email, userRequest.email)) {
            return false;
        }
        return Intrinsics.areEqual(this.licenceKey, userRequest.licenceKey);
    }
}
