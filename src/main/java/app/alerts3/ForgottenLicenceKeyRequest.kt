package app.alerts3

import app.dispatch.ActionDispatcher
import app.network.ApiCalls
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The licence key recovery started from the screen's button: the request (ForgottenLicenceKeyCall)
 * runs, its answer goes to the view model's resultLiveData, and a failure shows the connection
 * error; the loader is hidden either way.
 */
class ForgottenLicenceKeyRequest(
    private val viewModel: ForgottenLicenceKeyViewModel,
    private val key: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ApiCalls.execute(
            scope,
            request = { ForgottenLicenceKeyCall(viewModel, key, 0)() as NetworkResponse<*, *> },
            onSuccess = { response ->
                viewModel.resultLiveData.value = response
                viewModel.hideLoading()
            },
            // Shows the connection error and hides the loader, as for the login request.
            onError = ActionDispatcher(viewModel, 24)
        )
    }
}
