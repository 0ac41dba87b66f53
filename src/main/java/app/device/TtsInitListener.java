package app.device;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final I7.c_2 callback;

    public TtsInitListener(I7.c_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onInit(int status) {
        // Passes the TextToSpeech init status, boxed, to the callback unchanged.
        this.callback.k(Integer.valueOf(status));
    }
}
