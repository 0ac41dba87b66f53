/*
 * Suspending callable that hands one URI to the owner's cache for handling.
 */
package app.coroutines2

import android.net.Uri

internal class HandleUriCoroutine(
    private val owner: AlertDaoImpl,
    private val uri: Uri
) {

    suspend operator fun invoke() {
        owner.cache.handleUri(uri)
    }
}
