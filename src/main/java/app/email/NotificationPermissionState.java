/*
 * Onboarding state holding only whether notification permission was granted; equality compares
 * that flag, and hashCode maps true to 1 and false to 0, which keeps it consistent with equals.
 */
package app.email;

import com.google.android.gms.internal.measurement.ToStringParts;

public final class NotificationPermissionState extends OnBoardingState {
    public final boolean permissionsGranted;

    public NotificationPermissionState(boolean permissionsGranted) {
        this.permissionsGranted = permissionsGranted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A different type and a differing flag both yield false in one test; instanceof is
        // checked first, so the cast never runs on a foreign object.
        if (!(obj instanceof NotificationPermissionState) || this.permissionsGranted != ((NotificationPermissionState) obj).permissionsGranted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.permissionsGranted ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationPermissionState(permissionsGranted=");
        return ToStringParts.x(sb, this.permissionsGranted, ")");
    }
}
