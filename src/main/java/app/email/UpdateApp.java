/*
 * Splash event reporting the newest available app version and whether an update is available; two
 * events are equal only with equal version strings and the same flag.
 */
package app.email;

import com.google.android.gms.internal.measurement.ToStringParts;
import ui.layout.HashUtils;

public final class UpdateApp extends SplashEvent {
    public final String newestAppVersion;
    public final boolean updateAvailable;

    public UpdateApp(String newestAppVersion, boolean updateAvailable) {
        this.newestAppVersion = newestAppVersion;
        this.updateAvailable = updateAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateApp)) {
            return false;
        }
        UpdateApp updateApp = (UpdateApp) obj;
        // equals is called on this object's version string, so newestAppVersion must not be null.
        if (!this.newestAppVersion.equals(updateApp.newestAppVersion) || this.updateAvailable != updateApp.updateAvailable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The version-string part comes from HashUtils.combineHash with a fixed seed and
        // multiplier 31; adding 1 for an available update keeps the flag in the hash.
        int versionHash = HashUtils.combineHash(1504044422, 31, this.newestAppVersion);
        return versionHash + (this.updateAvailable ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateApp(currentAppVersion=3.0.3, newestAppVersion=");
        sb.append(this.newestAppVersion);
        sb.append(", updateAvailable=");
        return ToStringParts.x(sb, this.updateAvailable, ")");
    }
}
