package app.alerts3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.Continuation

/**
 * Cancels the view model's running job (the update download), waits for it to end, then forgets
 * it.
 */
class ClearSessionJob(
    val viewModel: LoginViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            val job = viewModel.job
            // With no job the wait is skipped. Either way the field is reset below.
            if (job != null) {
                job.cancelAndJoin()
            }
        // Reached only after any existing job's wait returns, so the field is never cleared while
        // that wait is pending.
        viewModel.job = null
    }
}
