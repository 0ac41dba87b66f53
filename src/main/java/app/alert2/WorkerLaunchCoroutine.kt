/*
 * Starts the licence check for the background worker only when the account store returns a login.
 * The request is an `UpdateDataCoroutine` with `workType` 0, with results and errors routed to the
 * given handlers.
 */
package app.alert2

import app.network.ApiCalls
import com.gallevio.firehouse.services.UpdateBackgroundDataWorker
import kotlinx.coroutines.CoroutineScope

class WorkerLaunchCoroutine(
    private val worker: UpdateBackgroundDataWorker,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val accountStore = worker.accountStore
        val result = accountStore.fetchLogin()
        // A null login means no request is launched.
        if (result != null) {
            ApiCalls.launchRequest(
                coroutineScope,
                UpdateDataCoroutine(worker, 0),
                UpdateResultHandler(worker, coroutineScope),
                UpdateErrorHandler
            )
        }
    }
}
