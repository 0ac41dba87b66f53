package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.ToStringParts;

import com.google.gson.annotations.SerializedName;

/**
 * Invites the person at memberEmail into the group with groupId, sent with the caller's email and
 * licence key. Only email and licenceKey throw on null, so memberEmail may be null here. groupId
 * is declared first, and hashCode, equals and toString read the fields in that order.
 */
public final class InviteUserToGroupRequest {

    @SerializedName("groupId")
    private final long groupId;
    @SerializedName("memberEmail")
    private final String memberEmail;
    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    /**
     * memberEmail is stored without a check, so a null value reaches the fields, equals and
     * toString unchanged.
     */
    public InviteUserToGroupRequest(long groupId, String memberEmail, String email, String licenceKey) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        this.groupId = groupId;
        this.memberEmail = memberEmail;
        this.email = email;
        this.licenceKey = licenceKey;
    }

    @Override
    public final int hashCode() {
        long id = this.groupId;
        // Starts from the folded groupId times 31, so groupId 2 gives 62. memberEmail and email
        // are then folded in with 31 each, and licenceKey's hash is added last.
        int hash = HashUtils.addHash(HashUtils.addHash(((int) (id ^ (id >>> 32))) * 31, 31, this.memberEmail), 31, this.email);
        return this.licenceKey.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InviteUserToGroupRequest(groupId=");
        sb.append(this.groupId);
        sb.append(", memberEmail=");
        sb.append(this.memberEmail);
        ToStringParts.C(sb, ", email=", this.email, ", licenceKey=", this.licenceKey);
        return sb.append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InviteUserToGroupRequest)) {
            return false;
        }
        InviteUserToGroupRequest inviteUserToGroupRequest = (InviteUserToGroupRequest) obj;
        // Intrinsics.areEqual treats two null memberEmail values as equal, so such requests match
        // when id, email and licenceKey agree.
        return this.groupId == inviteUserToGroupRequest.groupId && Intrinsics.areEqual(this.memberEmail, inviteUserToGroupRequest.memberEmail) && Intrinsics.areEqual(this.email, inviteUserToGroupRequest.email) && Intrinsics.areEqual(this.licenceKey, inviteUserToGroupRequest.licenceKey);
    }
}
