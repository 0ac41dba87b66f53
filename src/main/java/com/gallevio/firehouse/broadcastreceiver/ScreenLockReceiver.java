/*
 * Stops the sound through SoundServiceLauncher when the screen turns off, but only if the boolean
 * preference "on_lock_screen_stop_sound" is true (it defaults to false). The preferences are read
 * through a Hilt entry point on the application context.
 */
package com.gallevio.firehouse.broadcastreceiver;

import kotlin.jvm.internal.Intrinsics;

import app.device.AppModule;

import app.boot.BootEntry;

import app.alert2.SoundServiceLauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallevio.firehouse.services.SoundService;

import dagger.hilt.EntryPoints;

public final class ScreenLockReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Only context is required to be non-null; a null intent is accepted and simply fails the
        // action test below.
        Intrinsics.checkNotNullParameter(context, "context");
        // Stops the alarm sound when the screen goes off, if the user enabled that option.
        if (((AppModule) EntryPoints.get(context.getApplicationContext(), BootEntry.class)).provideDefaultPreferences().getBoolean("on_lock_screen_stop_sound", false) && Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF")) {
            // Any exception from stopping the sound is swallowed, so onReceive still returns
            // normally.
            try {
                SoundServiceLauncher companion = SoundService.lock;
                SoundServiceLauncher.stopSound(context);
            } catch (Exception unused) {
            }
        }
    }
}
