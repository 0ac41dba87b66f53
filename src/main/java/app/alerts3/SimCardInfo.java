/*
 * Value type for one SIM subscription: id, slot index, display name and a selected flag. equals,
 * hashCode and toString all cover the same four fields. Two instances with equal fields therefore
 * match in sets, maps and list comparisons.
 */
package app.alerts3;

public final class SimCardInfo {
    public final String displayName;
    public final boolean selected;
    public final int slotIndex;
    public final int subscriptionId;

    /**
     * The parameter order differs from the field order: slotIndex comes second and displayName
     * third.
     */
    public SimCardInfo(int subscriptionId, int slotIndex, String displayName, boolean selected) {
        this.subscriptionId = subscriptionId;
        this.displayName = displayName;
        this.slotIndex = slotIndex;
        this.selected = selected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimCardInfo)) {
            return false;
        }
        SimCardInfo simCardInfo = (SimCardInfo) other;
        // The comparison returns false at the first field that differs, in the order id, name,
        // slot, selected.
        if (subscriptionId != simCardInfo.subscriptionId) {
            return false;
        }
        // displayName may be null, so it is compared through Intrinsics.areEqual; the other fields
        // are primitives.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, simCardInfo.displayName)) {
            return false;
        }
        if (slotIndex != simCardInfo.slotIndex) {
            return false;
        }
        if (selected != simCardInfo.selected) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = Integer.hashCode(subscriptionId);
        String displayName = this.displayName;
        int hash2;
        if (displayName == null) {
            hash2 = 0;
        } else {
            hash2 = displayName.hashCode();
        }
        // The fields are combined with a multiplier of 31 in the order id, name, slot, selected,
        // and a null name adds 0. Example: id 1, null name, slot 0, not selected gives
        // ((1*31+0)*31+0)*31+0 = 29791.
        hash = ((hash * 31 + hash2) * 31 + Integer.hashCode(slotIndex)) * 31 + (selected ? 1 : 0);
        return hash;
    }

    /**
     * The output lists the fields in constructor order, and a null name prints as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SimCardInfo(subscriptionId=");
        sb.append(subscriptionId);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", slotIndex=");
        sb.append(slotIndex);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(')');
        return sb.toString();
    }
}
