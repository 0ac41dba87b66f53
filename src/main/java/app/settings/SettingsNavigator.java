package app.settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system screen where the user turns on the app's notifications.
 */
public final class SettingsNavigator {

    private SettingsNavigator() {
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
