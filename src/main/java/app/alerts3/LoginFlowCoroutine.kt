/*
 * Fetches the login result and the user id, runs the view model's settings load and logout, and
 * clears loadingState. It then sends the login through ApiCalls.execute in the given scope.
 */
package app.alerts3

import app.network.ApiCalls
import app.network.ErrorResponse
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginFlowCoroutine(
    viewModel: LoginViewModel,
    scope: CoroutineScope
) {
    val store = viewModel.userRepository
    val loginResult = store.fetchLogin()
    
    val activatedId = withContext(Dispatchers.IO) {
        store.userUuid()
    }
    
    viewModel.awaitAndSave()
    
    viewModel.loadingState.value = null
    
    // A null reply from SaveLoginTask becomes an ErrorResponse. Success does nothing, and errors
    // go to IgnoreErrorHandler.INSTANCE.
    ApiCalls.execute(
        scope,
        { SaveLoginTask(viewModel, loginResult, activatedId) as NetworkResponse<*, *>? ?: ErrorResponse(Throwable("No answer.")) },
        { },
        IgnoreErrorHandler.INSTANCE
    )
}
