/*
 * An onboarding state carrying whether overlay-drawing permission was granted, with value equality
 * on that one flag.
 */
package app.email;

import com.google.android.gms.internal.measurement.ToStringParts;

public final class CanDrawOverlayState extends OnBoardingState {
    public final boolean permissionsGranted;

    public CanDrawOverlayState(boolean permissionsGranted) {
        this.permissionsGranted = permissionsGranted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof check accepts only exactly this type.
        if (!(other instanceof CanDrawOverlayState)) {
            return false;
        }
        CanDrawOverlayState item = (CanDrawOverlayState) other;
        return this.permissionsGranted == item.permissionsGranted;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when permission is granted and 0 when it is not, which matches equals
        // comparing only this flag.
        int granted = this.permissionsGranted ? 1 : 0;
        return granted != 0 ? 1 : granted;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CanDrawOverlayState(permissionsGranted=");
        return ToStringParts.x(sb, this.permissionsGranted, ")");
    }
}
