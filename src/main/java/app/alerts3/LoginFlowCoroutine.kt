package app.alerts3

import app.account.sync.logoutJob
import app.network.ApiCalls
import app.network.ErrorResponse
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The account screen's log out: the stored login and device id are read, the account is logged
 * out locally (settings, then the stored login) and the screen told (loadingState), and the
 * server's logout is sent without waiting for or showing its answer.
 */
class LoginFlowCoroutine(
    private val viewModel: LoginViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.userRepository
        val loginResult = store.fetchLogin()

        val activatedId = withContext(Dispatchers.IO) {
            store.userUuid()
        }

        viewModel.awaitAndSave()

        viewModel.loadingState.value = null

        ApiCalls.execute(
            scope,
            {
                store.logoutJob(loginResult?.email ?: "", loginResult?.licenceKey ?: "", activatedId, loginResult?.accessToken ?: "")
                    ?: ErrorResponse(Throwable("No answer.")) as NetworkResponse<*, *>
            },
            { },
            IgnoreErrorHandler.INSTANCE as (String) -> Unit
        )
    }
}
