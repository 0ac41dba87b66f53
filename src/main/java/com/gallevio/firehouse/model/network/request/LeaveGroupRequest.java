/*
 * Asks to leave the group with groupId on behalf of the caller given by email and licenceKey. It
 * has the same three fields and JSON keys as the group-deletion request, so the JSON body alone
 * does not tell the two apart. email and licenceKey are required non-null.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LeaveGroupRequest {

    @SerializedName("groupId")
    private final long groupId;
    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    public LeaveGroupRequest(long groupId, String email, String licenceKey) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        this.groupId = groupId;
        this.email = email;
        this.licenceKey = licenceKey;
    }

    @Override
    public final int hashCode() {
        long id = this.groupId;
        // The id fold maps -1 to 0: id >>> 32 is 0xFFFFFFFF, and the XOR leaves
        // 0xFFFFFFFF00000000, whose low 32 bits are 0. So groupId -1 and 0 start the hash equally.
        int hash = HashUtils.addHash(((int) (id ^ (id >>> 32))) * 31, 31, this.email);
        return this.licenceKey.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveGroupRequest)) {
            return false;
        }
        LeaveGroupRequest leaveGroupRequest = (LeaveGroupRequest) obj;
        // The long id is compared first with ==, then the two strings through null-tolerant
        // areEqual.
        return this.groupId == leaveGroupRequest.groupId && Intrinsics.areEqual(this.email, leaveGroupRequest.email) && Intrinsics.areEqual(this.licenceKey, leaveGroupRequest.licenceKey);
    }

    @Override
    public final String toString() {
        return "LeaveGroupRequest(groupId=" + this.groupId + ", email=" + this.email + ", licenceKey=" + this.licenceKey + ")";
    }
}
