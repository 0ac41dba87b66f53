/*
 * Names a member to remove from a group by id, sent with the caller's email and licence key.
 * memberEmail, email and licenceKey must be non-null, and groupId is a primitive long compared
 * with ==. The constructor takes groupId first, although the fields declare memberEmail first.
 * hashCode, equals and toString follow the field order, not the parameter order.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.ToStringParts;

import com.google.gson.annotations.SerializedName;

public final class DeleteUserFromGroupRequest {

    @SerializedName("memberEmail")
    private final String memberEmail;
    @SerializedName("groupId")
    private final long groupId;
    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    /**
     * Arguments arrive as groupId, memberEmail, email, licenceKey, which differs from the field
     * order. A caller that swaps the three string arguments gets no error, since all are plain
     * strings.
     */
    public DeleteUserFromGroupRequest(long groupId, String memberEmail, String email, String licenceKey) {
        Intrinsics.checkNotNullParameter(memberEmail, "memberEmail");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        this.memberEmail = memberEmail;
        this.groupId = groupId;
        this.email = email;
        this.licenceKey = licenceKey;
    }

    @Override
    public final int hashCode() {
        // memberEmail's hash is multiplied by 31 before the folded groupId is added. For example,
        // memberEmail "" (hash 0) with groupId 5 gives (0 + 5) * 31 = 155 as the starting value
        // for email.
        int memberHash = this.memberEmail.hashCode() * 31;
        long id = this.groupId;
        int hash = HashUtils.addHash((memberHash + (int) (id ^ (id >>> 32))) * 31, 31, this.email);
        return this.licenceKey.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteUserFromGroupRequest(memberEmail=");
        sb.append(this.memberEmail);
        sb.append(", groupId=");
        sb.append(this.groupId);
        ToStringParts.C(sb, ", email=", this.email, ", licenceKey=", this.licenceKey);
        return sb.append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteUserFromGroupRequest)) {
            return false;
        }
        DeleteUserFromGroupRequest deleteUserFromGroupRequest = (DeleteUserFromGroupRequest) obj;
        // String fields go through Intrinsics.areEqual and the id through ==. The && chain stops
        // at the first field that differs.
        return Intrinsics.areEqual(this.memberEmail, deleteUserFromGroupRequest.memberEmail) && this.groupId == deleteUserFromGroupRequest.groupId && Intrinsics.areEqual(this.email, deleteUserFromGroupRequest.email) && Intrinsics.areEqual(this.licenceKey, deleteUserFromGroupRequest.licenceKey);
    }
}
