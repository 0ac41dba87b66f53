/*
 * Runs FetchLocationCoroutine under a 5000 ms limit; if nothing resumes it in time,
 * TimeoutCancellationException is thrown to the caller.
 */
package app.location

import app.email.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import ui.layout.ActivityBinding

class LocationTimeoutCoroutine internal constructor(
        private val context2: ActivityBinding
) : suspend (CoroutineScope) -> Coordinates? {

    override suspend fun invoke(p1: CoroutineScope): Coordinates? =
        withTimeout(5000L, FetchLocationCoroutine(context2, p1))
}
