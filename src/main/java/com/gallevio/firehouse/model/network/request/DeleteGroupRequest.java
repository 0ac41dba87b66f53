/*
 * Identifies a group by numeric id for deletion, sent with the caller's email and licence key. The
 * id is a primitive long and needs no null handling, while email and licenceKey are checked at
 * construction. equals compares the id with == before the two strings.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DeleteGroupRequest {

    @SerializedName("groupId")
    private final long groupId;
    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;

    public DeleteGroupRequest(long groupId, String email, String licenceKey) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        this.groupId = groupId;
        this.email = email;
        this.licenceKey = licenceKey;
    }

    @Override
    public final int hashCode() {
        long id = this.groupId;
        // (int)(id ^ (id >>> 32)) folds the high and low 32 bits of the id the same way
        // Long.hashCode does. groupId 5 gives 5, while 4294967297 (high word 1, low word 1) gives
        // 0.
        int hash = HashUtils.addHash(((int) (id ^ (id >>> 32))) * 31, 31, this.email);
        return this.licenceKey.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteGroupRequest)) {
            return false;
        }
        DeleteGroupRequest deleteGroupRequest = (DeleteGroupRequest) obj;
        // The cheap long comparison runs first, so the string comparisons are skipped when the ids
        // differ.
        return this.groupId == deleteGroupRequest.groupId && Intrinsics.areEqual(this.email, deleteGroupRequest.email) && Intrinsics.areEqual(this.licenceKey, deleteGroupRequest.licenceKey);
    }

    @Override
    public final String toString() {
        return "DeleteGroupRequest(groupId=" + this.groupId + ", email=" + this.email + ", licenceKey=" + this.licenceKey + ")";
    }
}
