package app.data;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's remote settings (Firebase Remote Config): the latest app version and its download
 * address, the terms address, the map search key.
 */
public final class AlertStore {
    public final FirebaseRemoteConfig remoteConfig;

    public AlertStore(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * True when remote config names a latest version other than the installed one.
     */
    public final boolean isUpdateAvailable() {
        String latest = remoteConfig.getString("latest_app_version_name");
        if (latest == null || latest.isEmpty()) {
            return false;
        }
        Context context = FirebaseApp.getInstance().getApplicationContext();
        try {
            String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return !latest.equals(installed);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
