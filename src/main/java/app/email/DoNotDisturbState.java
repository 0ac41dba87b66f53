/*
 * Immutable onboarding state recording whether the do-not-disturb permission was granted and
 * whether the step was skipped; two instances are equal exactly when both flags match, and
 * hashCode and toString read the same two fields.
 */
package app.email;

import com.google.android.gms.internal.measurement.ToStringParts;

public final class DoNotDisturbState extends OnBoardingState {
    public final boolean permissionsGranted;
    public final boolean permissionSkipped;

    public DoNotDisturbState(boolean permissionsGranted, boolean permissionSkipped) {
        this.permissionsGranted = permissionsGranted;
        this.permissionSkipped = permissionSkipped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoNotDisturbState)) {
            return false;
        }
        DoNotDisturbState doNotDisturbState = (DoNotDisturbState) obj;
        if (this.permissionsGranted != doNotDisturbState.permissionsGranted || this.permissionSkipped != doNotDisturbState.permissionSkipped) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int grantedHash = this.permissionsGranted ? 1 : 0;
        int skippedHash = this.permissionSkipped ? 1 : 0;
        // Each flag contributes 0 or 1, so the four combinations hash to distinct values: neither
        // set gives 0, skipped only 1, granted only 31, both 32.
        return grantedHash * 31 + skippedHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DoNotDisturbState(permissionsGranted=");
        sb.append(this.permissionsGranted);
        sb.append(", permissionSkipped=");
        return ToStringParts.x(sb, this.permissionSkipped, ")");
    }
}
