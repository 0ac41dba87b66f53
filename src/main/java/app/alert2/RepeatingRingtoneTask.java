/*
 * Self-reposting Runnable that plays the SoundService ringtone a counted number of times,
 * delayMillis apart. It then hands off to SoundTaskRunnable, which stops ringing and speaks the
 * text. The IntRef counter and LongRef duration are shared mutable boxes, so other holders see
 * each decrement and any change to the duration between runs.
 */
package app.alert2;

import android.media.Ringtone;
import android.os.Handler;

import com.gallevio.firehouse.services.SoundService;

import kotlin.jvm.internal.Ref;

public final class RepeatingRingtoneTask implements Runnable {
    public final Ref.IntRef counterRef;
    public final long delayMillis;
    public final Ref.LongRef durationRef;
    public final SoundService service;
    public final String text;
    public final boolean useRingtone;

    public RepeatingRingtoneTask(Ref.IntRef counterRef, SoundService soundService, long delayMillis, Ref.LongRef durationRef, String text, boolean useRingtone) {
        this.counterRef = counterRef;
        this.service = soundService;
        this.delayMillis = delayMillis;
        this.durationRef = durationRef;
        this.text = text;
        this.useRingtone = useRingtone;
    }

    @Override
    public final void run() {
        Ref.IntRef counter = this.counterRef;
        int remaining = counter.element;
        SoundService soundService = this.service;
        // While more than one play remains: play, decrement and repost itself after delayMillis.
        // Example: counter 3 plays and drops to 2, plays and drops to 1, then the next run takes
        // the last-play branch below.
        if (remaining > 1) {
            Ringtone ringtone = soundService.ringtone;
            if (ringtone != null) {
                ringtone.play();
            }
            counter.element--;
            Handler handler = soundService.handler;
            // With no handler the chain stops here and no further plays or follow-up are
            // scheduled.
            if (handler != null) {
                handler.postDelayed(this, this.delayMillis);
                return;
            }
            return;
        }
        boolean enabled = this.useRingtone;
        String message = this.text;
        Ref.LongRef duration = this.durationRef;
        // Last play happens only when the duration is not negative. The stop-and-speak step (kind
        // 0) is posted duration.element ms after this play.
        if (remaining == 1 && duration.element >= 0L) {
            counter.element = remaining - 1;
            Ringtone ringtone2 = soundService.ringtone;
            if (ringtone2 != null) {
                ringtone2.play();
            }
            Handler handler2 = soundService.handler;
            if (handler2 != null) {
                handler2.postDelayed(new SoundTaskRunnable(duration, soundService, message, enabled, 0), duration.element);
                return;
            }
            return;
        }
        // Counter already zero: nothing plays and only the stop-and-speak step (kind 1) is
        // scheduled. A count of 1 with a negative duration, or a negative count, ends the chain
        // silently.
        if (remaining == 0) {
            Handler handler3 = soundService.handler;
            if (handler3 != null) {
                handler3.postDelayed(new SoundTaskRunnable(duration, soundService, message, enabled, 1), duration.element);
            }
        }
    }
}
