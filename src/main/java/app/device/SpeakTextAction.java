package app.device;

import android.speech.tts.TextToSpeech;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The step after the wait for the voice (TtsShutdownTask): speaks the text through the player's
 * engine, dropping what it still had queued.
 */
public final class SpeakTextAction extends Lambda implements Function0 {
    public final Object target;
    public final Object argument;

    public SpeakTextAction(ReadSmsPlayer player, String text) {
        super(0);
        this.target = player;
        this.argument = text;
    }

    @Override
    public final Object invoke() {
                TextToSpeech tts = ((ReadSmsPlayer) this.target).tts;
                if (tts != null) {
                    // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so pending speech is dropped. A
                    // null tts speaks nothing.
                    tts.speak((String) this.argument, 0, null, "text_to_speech");
                }
                return Unit.INSTANCE;
    }
}
