package app.alerts3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Restarts the alert's timer (elapsed time, or the deferred refresh with the offset timer on).
 */
class RefreshLocation(
    val viewModel: AlertViewModel2,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshLocation()
    }
}
