package app.permissions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;

/**
 * The auto-start permission helper: on the makers whose system keeps apps from starting in the
 * background (MIUI's security center), it knows the settings screen that allows it. instance is
 * the one helper; isAutoStartAvailable tells whether such a screen exists here, request opens it.
 */
public final class PermissionRequester {
    public static final Lazy instance = LazyKt.lazy(PermissionRequester::new);

    public static final ComponentName[] XIAOMI_AUTO_START = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    };

    public final ComponentName[] screens() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        if (brand.equals("xiaomi") || brand.equals("redmi") || brand.equals("poco")) {
            return XIAOMI_AUTO_START;
        }
        return new ComponentName[0];
    }

    public static boolean isAutoStartAvailable(PermissionRequester helper, Context context) {
        for (ComponentName component : helper.screens()) {
            if (context.getPackageManager().resolveActivity(new Intent().setComponent(component), 0) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the first auto-start screen that resolves (the callers pass 6 as flags; nothing here
     * reads them). Returns whether a screen was started.
     */
    public static boolean request(PermissionRequester helper, Context context, int flags) {
        for (ComponentName component : helper.screens()) {
            Intent intent = new Intent().setComponent(component);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                try {
                    context.startActivity(intent);
                    return true;
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }
}
