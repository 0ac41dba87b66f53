/*
 * An adapter row describing one group by its id, name, email, admin flag and member count, with
 * equality and hashing over all five fields.
 */
package app.email;

import app.ui.adapter.AdapterItem;
import ui.layout.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Group implements AdapterItem {
    public final long groupId;
    public final String groupName;
    public final String groupEmail;
    public final boolean hasAdminPrivileges;
    public final int numberOfUsers;

    public Group(long groupId, String groupName, String groupEmail, boolean hasAdminPrivileges, int numberOfUsers) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupEmail = groupEmail;
        this.hasAdminPrivileges = hasAdminPrivileges;
        this.numberOfUsers = numberOfUsers;
    }

    @Override
    public final int getViewType() {
        // View type 0 separates this row from GroupMemberItem, which returns 1.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Group)) {
            return false;
        }
        Group group = (Group) other;
        // The primitive fields are compared directly, and the strings through Intrinsics.areEqual,
        // where two nulls count as equal.
        if (this.groupId != group.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, group.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupEmail, group.groupEmail)) {
            return false;
        }
        if (this.hasAdminPrivileges != group.hasAdminPrivileges) {
            return false;
        }
        return this.numberOfUsers == group.numberOfUsers;
    }

    @Override
    public final int hashCode() {
        long groupId = this.groupId;
        // Starts from the 64-bit groupId folded to 32 bits by XOR of its halves, multiplies that
        // by 31, and then folds in the name and the email through HashUtils.combine with factor
        // 31.
        int hash = HashUtils.combine(HashUtils.combine((int) (groupId ^ groupId >>> 32) * 31, 31, this.groupName), 31,
                this.groupEmail);
        int admin = this.hasAdminPrivileges ? 1 : 0;
        // The admin flag adds 1 or 0, then the total is multiplied by 31 and numberOfUsers is
        // added; for a partial hash h with admin true and 4 users this gives (h + 1)*31 + 4.
        return (hash + (admin != 0 ? 1 : admin)) * 31 + this.numberOfUsers;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Group(groupId=");
        sb.append(this.groupId);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(", groupEmail=");
        sb.append(this.groupEmail);
        sb.append(", hasAdminPrivileges=");
        sb.append(this.hasAdminPrivileges);
        sb.append(", numberOfUsers=");
        sb.append(this.numberOfUsers);
        sb.append(')');
        return sb.toString();
    }
}
