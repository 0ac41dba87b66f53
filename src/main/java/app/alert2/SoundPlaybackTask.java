/*
 * Kotlin no-argument callback for SoundService that either speaks text or loops the ringtone. When
 * useRingtone is true it speaks the prepared text once. When false it plays the ringtone and posts
 * a SoundRunnable that calls invoke again after delayMillis, so the ringtone replays on that
 * interval while the service has a handler.
 */
package app.alert2;

import android.media.Ringtone;
import android.os.Handler;

import app.instant.StringUtils;

import com.gallevio.firehouse.services.SoundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SoundPlaybackTask implements Function0 {
    public final long delayMillis;
    public final SoundService service;
    public final String text;
    public final boolean useRingtone;

    public SoundPlaybackTask(boolean useRingtone, String text, SoundService soundService, long delayMillis) {
        this.useRingtone = useRingtone;
        this.text = text;
        this.service = soundService;
        this.delayMillis = delayMillis;
    }

    /** Runs this step (SoundService posts it as a Runnable body). */
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        SoundService soundService = this.service;
        // The flag picks speech when true and the ringtone loop when false. A null from
        // prepareSpeechText skips speaking altogether.
        if (this.useRingtone) {
            String speechText = StringUtils.prepareSpeechText(this.text);
            if (speechText != null) {
                SoundServiceLauncher soundServiceLauncher = SoundService.launcher;
                soundService.speakText(speechText, true, true);
            }
        } else {
            Ringtone ringtone = soundService.ringtone;
            if (ringtone != null) {
                ringtone.play();
            }
            Handler handler = soundService.handler;
            if (handler != null) {
                // SoundRunnable just calls invoke on this task again, so this branch repeats every
                // delayMillis until the handler is null.
                handler.postDelayed(new SoundRunnable(this, 1), this.delayMillis);
            }
        }
        return Unit.INSTANCE;
    }
}
