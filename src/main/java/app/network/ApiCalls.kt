package app.network

import app.network.flow.NetworkFetchFlow
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts one backend call in the given scope: the request runs, and its answer goes to onSuccess
 * (the parsed body) or onError (an ApiNetworkError or the failure's error body), both on the main
 * thread (NetworkFetchFlow).
 */
@Suppress("UNCHECKED_CAST")
object ApiCalls {

    @JvmStatic
    fun execute(
        scope: CoroutineScope,
        request: suspend () -> NetworkResponse<*, *>,
        onSuccess: suspend (Any?) -> Unit,
        onError: Function1<*, *>
    ): Job = scope.launch { NetworkFetchFlow(request, onSuccess, onError as (Any?) -> Unit)() }

    @JvmStatic
    fun launchRequest(
        scope: CoroutineScope,
        request: suspend () -> NetworkResponse<*, *>,
        onSuccess: suspend (Any?) -> Unit,
        onError: Function1<*, *>
    ): Job = execute(scope, request, onSuccess, onError)
}
