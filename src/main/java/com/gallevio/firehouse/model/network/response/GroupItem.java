/*
 * Mutable record, filled by Gson, of one group member's email and admin flag, with value equality
 * over both fields.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GroupItem {

    @SerializedName("email")
    private String email;
    /**
     * The JSON key isAdmin maps to a field named admin, which isAdmin() exposes.
     */
    @SerializedName("isAdmin")
    private boolean admin;

    public String getEmail() {
        return this.email;
    }

    public boolean isAdmin() {
        return this.admin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupItem)) {
            return false;
        }
        GroupItem groupItem = (GroupItem) obj;
        if (!Intrinsics.areEqual(this.email, groupItem.email)) {
            return false;
        }
        return this.admin == groupItem.admin;
    }

    @Override
    public int hashCode() {
        // Email hash times 31, plus 1 for an admin or 0 otherwise. An email hashing to 10 gives
        // 311 for an admin and 310 for a non-admin.
        return (this.email.hashCode() * 31) + (this.admin ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GroupItem(email=" + this.email + ", isAdmin=" + this.admin + ")";
    }

}
