/*
 * Forwards the engine's initialization status, boxed as an Integer, to the Kotlin callback given
 * by ReadSmsPlayer.initTts.
 */
package app.device;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.functions.Function1;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Function1 callback;

    public TtsInitListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onInit(int status) {
        this.callback.invoke(Integer.valueOf(status));
    }
}
