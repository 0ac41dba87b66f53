// Stand-in for me.pushy.sdk.Pushy (the Pushy push SDK, not served by any registry here). Only the
// members the app calls. It opens no connection: settings are kept in memory, listen() marks the
// stand-in as connected, and register() hands out a device token made on this machine.
package me.pushy.sdk;

import android.content.Context;

import java.util.UUID;

public final class Pushy {
    private static String appId;
    private static boolean foregroundService;
    private static boolean fcmEnabled;
    private static boolean connected;
    private static String deviceToken;

    private Pushy() {
    }

    public static void toggleForegroundService(boolean enabled, Context context) {
        foregroundService = enabled;
    }

    public static void setAppId(String id, Context context) {
        appId = id;
    }

    public static void toggleFCM(boolean enabled, Context context) {
        fcmEnabled = enabled;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void listen(Context context) {
        connected = true;
    }

    /** Returns this device's token, the same one on every call. */
    public static synchronized String register(Context context) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        return deviceToken;
    }
}
