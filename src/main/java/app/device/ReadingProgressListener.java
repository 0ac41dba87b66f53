/*
 * Receives the engine's utterance callbacks for one ReadSmsPlayer. Each start reselects Czech,
 * each finish either repeats the player's pendingText or broadcasts that reading ended, and errors
 * get only the null check.
 */
package app.device;

import android.content.Intent;
import android.speech.tts.UtteranceProgressListener;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingProgressListener extends UtteranceProgressListener {
    public final ReadSmsPlayer player;

    public ReadingProgressListener(ReadSmsPlayer player) {
        this.player = player;
    }

    @Override
    public final void onDone(String utteranceId) {
        // A null utteranceId throws NullPointerException before the player is touched; the same
        // check opens each callback.
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        ReadSmsPlayer readSmsPlayer = this.player;
        String str = readSmsPlayer.pendingText;
        if (str != null) {
            // areEqual is null-safe, so an unset autoReadEnabled counts as off.
            if (Intrinsics.areEqual(readSmsPlayer.autoReadEnabled, Boolean.TRUE)) {
                readSmsPlayer.speak(str);
            } else {
                Intent intent = new Intent("com.gallevio.firehouse.services.ACTION_READING_ENDED");
                readSmsPlayer.context.sendBroadcast(intent);
            }
        }
    }

    @Override
    public final void onError(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
    }

    @Override
    public final void onStart(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        this.player.setCzechLanguage();
    }
}
