package permissions;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * The checks behind the onboarding steps, the checklist and the permissions card of the main
 * screen: each answers whether the app has what the step asks the user for.
 */
public final class PermissionChecks {

    /** The SMS and phone permissions the onboarding's SMS step requests. */
    public static final String[] SMS_PHONE_PERMISSIONS = {"android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
            "android.permission.SEND_SMS", "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"};

    private PermissionChecks() {
    }

    /** True when every permission of SMS_PHONE_PERMISSIONS is granted. */
    public static boolean isSmsPhonePermissionGranted(Context context) {
        for (String permission : SMS_PHONE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the app may post notifications. */
    public static boolean hasNotificationPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** True when the app's widget (the SMSBroadcastReceiver provider) is on the home screen. */
    public static boolean hasWidget(Context context) {
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getPackageName(), "com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver"));
        return ids != null && ids.length > 0;
    }

    /** True when the app may draw over other apps. */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** True when the app may show full-screen notifications (always so before Android 14). */
    public static boolean canUseFullScreenIntent(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.canUseFullScreenIntent();
    }

    /** True when the app may change the do-not-disturb state. */
    public static boolean isDoNotDisturbAccessGranted(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.isNotificationPolicyAccessGranted();
    }

    /** True when battery optimizations are off for the app. */
    public static boolean isBatteryOptimizationIgnored(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
