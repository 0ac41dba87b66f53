package app.speech

import android.speech.tts.TextToSpeech
import app.device.VoiceCheckAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

object TextToSpeechAwait {
    /**
     * Waits at most timeoutMillis while the engine's voice reports its data as not installed
     * (VoiceCheckAction), then runs onFinished; onFinished also runs when the wait times out.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun awaitWithTimeout(tts: TextToSpeech, timeoutMillis: Long, onFinished: () -> Any?) {
        val notInstalled = Ref.ObjectRef<Boolean?>()
        notInstalled.element = true
        withTimeoutOrNull(timeoutMillis, VoiceCheckAction(notInstalled, tts, onFinished, null) as suspend CoroutineScope.() -> Any?)
    }
}
