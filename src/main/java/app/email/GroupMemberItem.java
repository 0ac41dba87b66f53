/*
 * An adapter row for one member email within a group, carrying three display flags named for the
 * admin label, the delete action and granting admin access; equality and hashing cover the email,
 * the group id and all three flags.
 */
package app.email;

import app.ui.adapter.AdapterItem;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberItem implements AdapterItem {
    public final String email;
    public final long groupId;
    public final boolean showAdminLabel;
    public final boolean showDelete;
    public final boolean showGrantGroupAdminAccess;

    public GroupMemberItem(String email, long groupId, boolean showAdminLabel, boolean showDelete, boolean showGrantGroupAdminAccess) {
        this.email = email;
        this.groupId = groupId;
        this.showAdminLabel = showAdminLabel;
        this.showDelete = showDelete;
        this.showGrantGroupAdminAccess = showGrantGroupAdminAccess;
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupMemberItem)) {
            return false;
        }
        GroupMemberItem item = (GroupMemberItem) other;
        if (!Intrinsics.areEqual(this.email, item.email)) {
            return false;
        }
        if (this.groupId != item.groupId) {
            return false;
        }
        if (this.showAdminLabel != item.showAdminLabel) {
            return false;
        }
        if (this.showDelete != item.showDelete) {
            return false;
        }
        return this.showGrantGroupAdminAccess == item.showGrantGroupAdminAccess;
    }

    @Override
    public final int hashCode() {
        int hash = this.email.hashCode() * 31;
        long groupId = this.groupId;
        int adminLabel = this.showAdminLabel ? 1 : 0;
        // Computes ((email*31 + folded groupId)*31 + label)*31, where groupId is folded to 32 bits
        // by XOR of its halves and each flag adds 1 or 0.
        int labelHash = ((hash + (int) (groupId ^ groupId >>> 32)) * 31 + (adminLabel != 0 ? 1 : adminLabel)) * 31;
        int delete = this.showDelete ? 1 : 0;
        int deleteHash = (labelHash + (delete != 0 ? 1 : delete)) * 31;
        int grant = this.showGrantGroupAdminAccess ? 1 : 0;
        // With an email hash of 0, groupId 1 and all flags false, the result is ((0 + 1)*31 +
        // 0)*31 = 961, then 961*31 = 29791, plus 0.
        return deleteHash + (grant == 0 ? grant : 1);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // toString labels the row GroupItem rather than using the class name.
        sb.append("GroupItem(email=");
        sb.append(this.email);
        sb.append(", groupId=");
        sb.append(this.groupId);
        sb.append(", showAdminLabel=");
        sb.append(this.showAdminLabel);
        sb.append(", showDelete=");
        sb.append(this.showDelete);
        sb.append(", showGrantGroupAdminAccess=");
        sb.append(this.showGrantGroupAdminAccess);
        sb.append(')');
        return sb.toString();
    }
}
