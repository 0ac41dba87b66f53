/*
 * Immutable pair of an email and a licence key, serialized by Gson under the keys email and
 * licenceKey. Unlike UserRequest it has no no-argument constructor, so callers must supply both
 * values.
 */
package com.gallevio.firehouse.model.network.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserGroupsRequest {

    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    @Override
    public String toString() {
        return "UserGroupsRequest(email=" + this.email + ", licenceKey=" + this.licenceKey + ")";
    }

    public UserGroupsRequest(String email, String licenceKey) {
        // A null argument fails here, so both fields stay non-null and hashCode needs no null
        // guards.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        this.email = email;
        this.licenceKey = licenceKey;
    }

    @Override
    public int hashCode() {
        // With an email hash of 2 and a licence-key hash of 5 the result is 2*31+5 = 67. equals
        // checks the same two fields in the same order.
        int hashCode = this.email.hashCode() * 31;
        return this.licenceKey.hashCode() + hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserGroupsRequest)) {
            return false;
        }
        UserGroupsRequest userGroupsRequest = (UserGroupsRequest) obj;
        if (!Intrinsics.areEqual(this.email, userGroupsRequest.email)) {
            return false;
        }
        return Intrinsics.areEqual(this.licenceKey, userGroupsRequest.licenceKey);
    }
}
