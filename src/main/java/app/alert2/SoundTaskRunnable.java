/*
 * Delayed final step of the ringtone sequence, posted by RepeatingRingtoneTask. It resets the
 * shared last-play duration to zero, stops the SoundService ringing and speaks the prepared
 * message if there is one. ownerRef must be a Ref.LongRef and serviceRef a SoundService, or the
 * casts in run fail. Kind 0 is posted after the final play, and kind 1 when the counter was
 * already zero.
 */
package app.alert2;

import android.util.Log;

import app.instant.StringUtils;

import com.gallevio.firehouse.services.SoundService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Posted runnable with two kinds (0 and 1, the same steps), and the Object fields are cast to match
 * that kind.
 */
public final class SoundTaskRunnable implements Runnable {
    public final int kind;
    public final Object ownerRef;
    public final Object serviceRef;
    /**
     * Holds the boolean passed to speakText, while flag holds the message string.
     */
    public final boolean text;
    public final String flag;

    /**
     * The string comes before the boolean: callers pass duration, service, message, enabled, kind.
     */
    public SoundTaskRunnable(Object ownerRef, Object serviceRef, String flag, boolean text, int kind) {
        this.kind = kind;
        this.ownerRef = ownerRef;
        this.serviceRef = serviceRef;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        boolean enabled = this.text;
        String message = this.flag;
        Object service = this.serviceRef;
        Object owner = this.ownerRef;
        // A kind other than 0 or 1 falls out of the switch and does nothing.
        switch (this.kind) {
            case 0:
                Ref.LongRef durationRef = (Ref.LongRef) owner;
                Intrinsics.checkNotNullParameter(durationRef, "$lastSoundPlayDuration");
                SoundService soundService = (SoundService) service;
                Intrinsics.checkNotNullParameter(soundService, "this$0");
                // A RepeatingRingtoneTask still sharing this LongRef would now schedule its
                // follow-up with zero delay.
                durationRef.element = 0L;
                SoundServiceLauncher soundServiceLauncher = SoundService.launcher;
                soundService.stopRinging();
                // Speech starts only after stopRinging. A null from prepareSpeechText skips it,
                // and the third speakText argument is false here, where SoundPlaybackTask passes
                // true.
                String speechText = StringUtils.prepareSpeechText(message);
                if (speechText != null) {
                    soundService.speakText(speechText, enabled, false);
                    return;
                }
                return;
            case 1:
                Ref.LongRef durationRef2 = (Ref.LongRef) owner;
                Intrinsics.checkNotNullParameter(durationRef2, "$lastSoundPlayDuration");
                SoundService soundService2 = (SoundService) service;
                Intrinsics.checkNotNullParameter(soundService2, "this$0");
                durationRef2.element = 0L;
                SoundServiceLauncher soundServiceLauncher2 = SoundService.launcher;
                soundService2.stopRinging();
                String speechText2 = StringUtils.prepareSpeechText(message);
                if (speechText2 != null) {
                    soundService2.speakText(speechText2, enabled, false);
                    return;
                }
                return;
        }
    }
}
