/*
 * Carries the group email and group name for creating a group, together with the caller's email
 * and licence key. Only email and licenceKey are null-checked. groupEmail and groupName may be
 * null, and hashCode and equals are written to accept that. All three value methods read the four
 * fields in declaration order.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

import com.google.gson.annotations.SerializedName;

public final class CreateGroupRequest {

    @SerializedName("groupEmail")
    private final String groupEmail;
    @SerializedName("groupName")
    private final String groupName;
    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    /**
     * groupEmail and groupName are not checked, so a caller can leave either unset. email and
     * licenceKey throw a NullPointerException when null.
     */
    public CreateGroupRequest(String groupEmail, String groupName, String email, String licenceKey) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        this.groupEmail = groupEmail;
        this.groupName = groupName;
        this.email = email;
        this.licenceKey = licenceKey;
    }

    @Override
    public final int hashCode() {
        // The two optional fields are combined first as (groupEmail hash * 31 + groupName hash) *
        // 31, with null counting as 0. For example, when both are null this starting value is 0,
        // before email and licenceKey are folded in.
        int hash = HashUtils.addHash(((this.groupEmail == null ? 0 : this.groupEmail.hashCode()) * 31 + (this.groupName == null ? 0 : this.groupName.hashCode())) * 31, 31, this.email);
        return this.licenceKey.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringUtils.newBuilder("CreateGroupRequest(groupEmail=", this.groupEmail, ", groupName=", this.groupName, ", email=").append(this.email)
                .append(", licenceKey=").append(this.licenceKey).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateGroupRequest)) {
            return false;
        }
        CreateGroupRequest createGroupRequest = (CreateGroupRequest) obj;
        // areEqual matches null against null, so two requests without a group name are equal if
        // the rest agree.
        return Intrinsics.areEqual(this.groupEmail, createGroupRequest.groupEmail) && Intrinsics.areEqual(this.groupName, createGroupRequest.groupName) && Intrinsics.areEqual(this.email, createGroupRequest.email) && Intrinsics.areEqual(this.licenceKey, createGroupRequest.licenceKey);
    }
}
