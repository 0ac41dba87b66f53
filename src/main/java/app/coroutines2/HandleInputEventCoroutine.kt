/*
 * Suspending callable that hands one URI and its input event to the owner's cache for handling.
 */
package app.coroutines2

import android.net.Uri
import android.view.InputEvent

internal class HandleInputEventCoroutine(
    private val owner: AlertDaoImpl,
    private val uri: Uri,
    private val event: InputEvent
) {

    suspend operator fun invoke() {
        owner.cache.handleInput(uri, event)
    }
}
