/*
 * Static helpers that control SoundService through action intents. One starts ringing, with the
 * sound URI, text and alert options as extras; the other asks the service to stop.
 */
package app.alert2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.gallevio.firehouse.services.SoundService;

import kotlin.jvm.internal.Intrinsics;

public final class SoundServiceLauncher {
    public static void startRinging(Context context, Uri uri, String text, boolean readSmsEnabled, int alertEventType, boolean newAlertUnit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "soundUri");
        // Only context and soundUri are null-checked; text may be null. The extra keys must match
        // the ones SoundService reads.
        Intent putExtra = new Intent(context, SoundService.class).setAction("com.gallevio.firehouse.services.ACTION_START_RINGING").putExtra("sound_uri", uri).putExtra("text", text).putExtra("read_sms_enabled", readSmsEnabled).putExtra("alert_event_type", alertEventType).putExtra("new_alert_unit", newAlertUnit);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, SoundSer\u2026ERT_UNIT, isNewAlertUnit)");
        // As a foreground start on Android 8 and later, this obliges SoundService to call
        // startForeground soon, or the system stops it with an error.
        ContextCompat.startForegroundService(context, putExtra);
    }

    public static void stopSound(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent action = new Intent(context, SoundService.class).setAction("com.gallevio.firehouse.services.ACTION_STOP_SOUND");
        Intrinsics.checkNotNullExpressionValue(action, "Intent(context, SoundSer\u2026Action(ACTION_STOP_SOUND)");
        // The stop request also uses startForegroundService, so it carries the same
        // startForeground obligation as the start request.
        ContextCompat.startForegroundService(context, action);
    }
}
