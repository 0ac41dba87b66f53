/*
 * Runnable adapter that lets a SoundPlaybackTask be posted to a Handler; every kind null-checks
 * the task and calls its invoke.
 */
package app.alert2;

import com.gallevio.firehouse.services.SoundService;

import kotlin.jvm.internal.Intrinsics;

public final class SoundRunnable implements Runnable {
    public final int kind;
    public final SoundPlaybackTask callback;

    public SoundRunnable(SoundPlaybackTask soundPlaybackTask, int kind) {
        this.kind = kind;
        this.callback = soundPlaybackTask;
    }

    @Override
    public final void run() {
        SoundPlaybackTask soundPlaybackTask = this.callback;
        switch (this.kind) {
            case 0:
                SoundServiceLauncher soundServiceLauncher = SoundService.launcher;
                // Throws NullPointerException for a null task before anything plays.
                Intrinsics.checkNotNullParameter(soundPlaybackTask, "$tmp0");
                soundPlaybackTask.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(soundPlaybackTask, "$tmp0");
                soundPlaybackTask.invoke();
                return;
        }
    }
}
