/*
 * Runs a suspending request and routes the response by its type, switching to the Main dispatcher
 * before any callback code runs. Success data goes through SuccessEmitter to onSuccess, while each
 * of the three failure types builds a forwarder from onError.
 */
package app.network.flow

import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ErrorResponse as ApiError
import responses.FailureResponse as Failure
import response.NetworkError
import response.Success

class NetworkFetchFlow(
    private val request: suspend () -> NetworkResponse<*, *>,
    private val onSuccess: suspend (Any?) -> Unit,
    private val onError: (Any?) -> Unit
) {

    suspend operator fun invoke() {
        // The request itself runs in the caller's context; only the callbacks move to Main. A
        // response matching none of the four types falls through the when, and no callback runs.
        when (val response = request()) {

            is Success -> {
                withContext(Dispatchers.Main) { SuccessEmitter(onSuccess, response)() }
            }

            is Failure -> {
                // The forwarder object is cast to the block type withContext expects and passed as
                // the block itself, so it becomes the body run on Main.
                withContext(Dispatchers.Main, ResultForwarder(onError, response, null) as suspend CoroutineScope.() -> Unit)
            }

            is ApiError -> {
                withContext(Dispatchers.Main, ApiErrorForwarder(onError, null) as suspend CoroutineScope.() -> Unit)
            }

            is NetworkError -> {
                withContext(Dispatchers.Main, NetworkErrorForwarder(onError, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
