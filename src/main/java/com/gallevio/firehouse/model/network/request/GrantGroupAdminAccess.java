/*
 * Asks for admin access in the group with groupId to be granted to the member at memberEmail, sent
 * with the caller's email and licence key. memberEmail, email and licenceKey must be non-null, and
 * groupId is a primitive long. The constructor lists groupId first, while hashCode, equals and
 * toString follow the declaration order starting with memberEmail.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.ToStringParts;

import com.google.gson.annotations.SerializedName;

public final class GrantGroupAdminAccess {

    @SerializedName("memberEmail")
    private final String memberEmail;
    @SerializedName("groupId")
    private final long groupId;
    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    /**
     * Each string parameter is checked before any field is set. The parameter order (groupId,
     * memberEmail, email, licenceKey) is what callers must follow, not the field order.
     */
    public GrantGroupAdminAccess(long groupId, String memberEmail, String email, String licenceKey) {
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
        int memberHash = this.memberEmail.hashCode() * 31;
        long id = this.groupId;
        // The id is folded to an int as high word XOR low word. For example, groupId 4294967297
        // contributes 0, so it hashes like groupId 0 when memberEmail, email and licenceKey match.
        int hash = HashUtils.addHash((memberHash + (int) (id ^ (id >>> 32))) * 31, 31, this.email);
        return this.licenceKey.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GrantGroupAdminAccess(memberEmail=");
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
        if (!(obj instanceof GrantGroupAdminAccess)) {
            return false;
        }
        GrantGroupAdminAccess grantGroupAdminAccess = (GrantGroupAdminAccess) obj;
        // groupId is compared with == between the string comparisons, following field declaration
        // order. Any one differing field makes the whole result false.
        return Intrinsics.areEqual(this.memberEmail, grantGroupAdminAccess.memberEmail) && this.groupId == grantGroupAdminAccess.groupId && Intrinsics.areEqual(this.email, grantGroupAdminAccess.email) && Intrinsics.areEqual(this.licenceKey, grantGroupAdminAccess.licenceKey);
    }
}
