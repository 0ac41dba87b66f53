/*
 * Group record filled by Gson, with an id, a name, an email, an admin flag and a list of GroupItem
 * members. equals checks the fields in declaration order, comparing the id and the flag directly
 * and the rest by value. hashCode mixes the same five fields.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserGroup {

    @SerializedName("groupId")
    private long groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("groupEmail")
    private String groupEmail;
    @SerializedName("hasAdminPrivileges")
    private boolean hasAdminPrivileges;
    @SerializedName("users")
    private List<GroupItem> users;

    public final long getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getGroupEmail() {
        return this.groupEmail;
    }

    public final boolean hasAdminPrivileges() {
        return this.hasAdminPrivileges;
    }

    public final List<GroupItem> getUsers() {
        return this.users;
    }

    @Override
    public String toString() {
        return "UserGroup(groupId=" + this.groupId + ", groupName=" + this.groupName + ", groupEmail=" + this.groupEmail + ", hasAdminPrivileges=" + this.hasAdminPrivileges + ", users=" + this.users + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserGroup)) {
            return false;
        }
        UserGroup userGroup = (UserGroup) obj;
        // Primitive fields are compared with == directly; only the reference fields go through the
        // null-safe comparison.
        if (this.groupId != userGroup.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, userGroup.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupEmail, userGroup.groupEmail)) {
            return false;
        }
        if (this.hasAdminPrivileges != userGroup.hasAdminPrivileges) {
            return false;
        }
        return Intrinsics.areEqual(this.users, userGroup.users);
    }

    @Override
    public int hashCode() {
        // The id is folded to 32 bits as in Long.hashCode. An id of 5 gives 5, while ids of 1 and
        // 1L<<32 both fold to 1 before the name is mixed in.
        int result_2 = (((int) (this.groupId ^ (this.groupId >>> 32))) * 31) + this.groupName.hashCode();
        // The admin flag enters as 1 or 0. The member list's hash folds in each GroupItem hash in
        // order, so reordering the members changes the result.
        int result_3 = (((result_2 * 31) + this.groupEmail.hashCode()) * 31) + (this.hasAdminPrivileges ? 1 : 0);
        return (result_3 * 31) + this.users.hashCode();
    }


}
