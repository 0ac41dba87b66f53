package app.device

import app.speech.TextToSpeechAwait
import ui.layout.SwitchLambda

class SpeakWhenReadyTask(
    private val service: ReadSmsPlayer,
    private val text: String
) {
    suspend operator fun invoke() {
        // With no speech engine, nothing is awaited and this returns at once.
        service.tts?.let {
            // Waits at most 5 seconds for the speech engine
            TextToSpeechAwait.awaitWithTimeout(it, 5000L, SwitchLambda(10, service, text))
        }
    }
}
