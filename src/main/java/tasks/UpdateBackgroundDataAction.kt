package tasks

import app.alert2.UpdateBackgroundDataContinuation
import app.alert2.WorkerLaunchCoroutine
import app.alert2.WorkerSyncCoroutine
import com.gallevio.firehouse.services.UpdateBackgroundDataWorker
import kotlinx.coroutines.CoroutineScope

/**
 * The background sync the worker runs: syncs the account store, then starts the licence check
 * (only with an account) and the push-token update in the given scope.
 */
class UpdateBackgroundDataAction(
    private val worker: UpdateBackgroundDataWorker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WorkerSyncCoroutine(worker).run()
        WorkerLaunchCoroutine(worker).run(scope)
        UpdateBackgroundDataContinuation(worker, null).invoke(scope, null)
    }

    companion object {
        /** Runs the sync on the calling (worker) thread until its requests have finished. */
        @JvmStatic
        fun runBlocking(worker: UpdateBackgroundDataWorker) {
            kotlinx.coroutines.runBlocking(block = UpdateBackgroundDataAction(worker))
        }
    }
}
