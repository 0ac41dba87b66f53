/*
 * Splash event carrying a notification id plus an optional response description and error string
 * resource; equality, hashing and toString cover all three fields, and toString always prints
 * isSuccess=true because no field holds that flag.
 */
package app.email;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInvite extends SplashEvent {
    public final int notificationId;
    public final String responseDescription;
    public final Integer errorStringResource;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupInvite)) {
            return false;
        }
        GroupInvite groupInvite = (GroupInvite) obj;
        if (this.notificationId != groupInvite.notificationId || !Intrinsics.areEqual(this.responseDescription, groupInvite.responseDescription) || !Intrinsics.areEqual(this.errorStringResource, groupInvite.errorStringResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int descriptionHash;
        // Starts from (notificationId + 31) * 31 and folds in the two nullable fields, using 0 for
        // null; for id 2 with both null the result is (33 * 31 + 0) * 31 + 0 = 31713.
        int idHash = (this.notificationId + 31) * 31;
        String description = this.responseDescription;
        int errorHash = 0;
        if (description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = description.hashCode();
        }
        int combined = (idHash + descriptionHash) * 31;
        Integer error = this.errorStringResource;
        if (error != null) {
            errorHash = error.hashCode();
        }
        return combined + errorHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupInvite(isSuccess=true, notificationId=");
        sb.append(this.notificationId);
        sb.append(", responseDescription=");
        sb.append(this.responseDescription);
        sb.append(", errorStringResource=");
        sb.append(this.errorStringResource);
        sb.append(")");
        return sb.toString();
    }

    public GroupInvite(int notificationId, String responseDescription, Integer errorStringResource, int defaultsMask) {
        // Bits of defaultsMask replace an argument with its default: bit 4 forces the description
        // to null and bit 8 forces the error resource to null, so a mask of 12 drops both and a
        // mask of 0 keeps what was passed.
        String description = (defaultsMask & 4) != 0 ? null : responseDescription;
        Integer error = (defaultsMask & 8) != 0 ? null : errorStringResource;
        this.notificationId = notificationId;
        this.responseDescription = description;
        this.errorStringResource = error;
    }
}
