/*
 * Kotlin no-argument lambda bound to a SoundService; it builds the silent, low-priority
 * notification the service shows while running in the foreground.
 */
package app.alert2;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.services.SoundService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationFactory extends Lambda implements Function0 {
    public final SoundService service;

    public NotificationFactory(SoundService soundService) {
        super(0);
        this.service = soundService;
    }

    /** The foreground notification SoundService shows while it runs. */
    public final Notification createNotification() {
        return (Notification) invoke();
    }

    @Override
    public final Object invoke() {
        SoundService soundService = this.service;
        // Channel id "Default" must already exist on Android 8 and later for this to display.
        // Priority -1 is NotificationCompat.PRIORITY_LOW. The large icon is decoded into a new
        // Bitmap on each call.
        return new NotificationCompat.Builder(soundService.getApplicationContext(), "Default").setLargeIcon(BitmapFactoryInstrumentation.decodeResource(soundService.getApplicationContext().getResources(), R.drawable.about_us)).setSmallIcon(R.drawable.about_us).setWhen(System.currentTimeMillis()).setSilent(true).setPriority(-1).build();
    }
}
