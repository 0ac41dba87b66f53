/*
 * Reads text aloud with Android's TextToSpeech and Kotlin coroutines. initTts creates the engine,
 * shuts down any earlier one and attaches a ReadingProgressListener. speak launches a
 * SpeakCoroutine on the IO dispatcher under this player's own Job. The listener reads pendingText
 * and autoReadEnabled back from the player. It calls setCzechLanguage as each utterance starts
 * and, when one finishes, either speaks pendingText again or broadcasts that reading ended.
 */
package app.device;

import app.support.ResultCallback;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public final class ReadSmsPlayer implements CoroutineScope {
    public final Context context;
    /**
     * A Job with no parent. getCoroutineContext adds it to the dispatcher, so every coroutine that
     * speak launches is its child.
     */
    public final CompletableJob coroutineScope;
    public final CoroutineDispatcher dispatcher;
    public final ResultCallback retryRunnable;
    public TextToSpeech tts;
    public final boolean initialized;

    /**
     * Only Boolean.TRUE makes a finished utterance repeat; null and FALSE both lead to the
     * reading-ended broadcast.
     */
    public Boolean autoReadEnabled;
    /**
     * While this is null, a finished utterance neither repeats nor broadcasts.
     */
    public String pendingText;

    public ReadSmsPlayer(Context context) {
        this.context = context;
        this.coroutineScope = JobKt.Job(null);
        this.dispatcher = Dispatchers.getIO();
        this.initialized = this.tts != null;
        this.retryRunnable = new ResultCallback(this, 22);
    }

    public final void initTts() {
        initTts(null);
    }

    public final void initTts(Function1 callback) {
        if (this.initialized) {
            return;
        }
        try {
            // The old engine is shut down only after its replacement is built, so tts is never
            // null in between. If the constructor throws, tts keeps the old engine and nothing is
            // shut down.
            TextToSpeech previous = this.tts;
            this.tts = new TextToSpeech(this.context, callback != null ? new TtsInitListener(callback) : null);
            if (previous != null) {
                previous.shutdown();
            }
            // The end of each reading goes to ReadingProgressListener (repeat, or the reading-ended
            // broadcast).
            this.tts.setOnUtteranceProgressListener(new ReadingProgressListener(this));
        } catch (IllegalArgumentException e) {
            Log.w("ReadSMSPlayer", String.format("readSMS: %s", Arrays.copyOf(new Object[]{e.getMessage()}, 1)));
        }
    }

    // Skips only when both Czech and Slovak report missing data or not supported; otherwise selects Czech.
    public final void setCzechLanguage() {
        Locale cs = new Locale("cs");
        TextToSpeech tts = this.tts;
        // With tts null both checks are skipped, and the null check before setLanguage then avoids
        // the call.
        if (tts != null && (tts.isLanguageAvailable(cs) == TextToSpeech.LANG_MISSING_DATA || tts.isLanguageAvailable(cs) == TextToSpeech.LANG_NOT_SUPPORTED)) {
            TextToSpeech ttsCs = this.tts;
            if (ttsCs != null) {
                Locale sk = new Locale("sk");
                TextToSpeech tts2 = this.tts;
                // Example: Czech reported not supported while Slovak is available falls through
                // these checks, so Czech is still requested below.
                if (tts2 != null && (tts2.isLanguageAvailable(sk) == TextToSpeech.LANG_MISSING_DATA || tts2.isLanguageAvailable(sk) == TextToSpeech.LANG_NOT_SUPPORTED)) {
                    TextToSpeech ttsSk = this.tts;
                    if (ttsSk != null) {
                        return;
                    }
                }
            }
        }
        Log.i("ReadSMSPlayer", "speak: CZECH");
        TextToSpeech tts3 = this.tts;
        if (tts3 != null) {
            tts3.setLanguage(new Locale("cs"));
        }
    }

    public final void speak(String text) {
        // Returns without waiting for the speech. The coroutine runs in this player's context, so
        // cancelling its Job cancels it.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpeakCoroutine(this, text));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher coroutineDispatcher = this.dispatcher;
        coroutineDispatcher.getClass();
        return coroutineDispatcher.plus(this.coroutineScope);
    }
}
