package app.alert2

import com.gallevio.firehouse.model.network.response.BaseResponse
import com.gallevio.firehouse.services.UpdateBackgroundDataWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The background licence check's answer: a licence the backend refuses (any result but success)
 * logs the user out, in the worker's scope.
 */
class UpdateResultHandler(
    private val worker: UpdateBackgroundDataWorker,
    private val scope: CoroutineScope,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(response: Any?) {
        val result = (response as? BaseResponse)?.responseResult ?: return
        if (result != BaseResponse.RESPONSE_SUCCESS) {
            scope.launch { worker.accountStore.logout() }
        }
    }
}
