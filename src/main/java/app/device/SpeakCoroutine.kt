package app.device

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ReadSmsPlayer.speak launches: waits for the speech engine and speaks the text
 * (SpeakWhenReadyTask).
 */
class SpeakCoroutine(
    private val player: ReadSmsPlayer,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SpeakWhenReadyTask(player, text)()
    }
}
