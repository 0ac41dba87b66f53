package app.alerts3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginFlowCoroutine(
    viewModel: LoginViewModel,
    scope: CoroutineScope
) {
    val store = viewModel.userRepository
    val loginResult = store.login()
    
    // Only the session lookup moves to IO; login() and awaitAndSave() run on the caller's
    // dispatcher.
    val activatedId = withContext(Dispatchers.IO) {
        store.getSession()
    }
    
    viewModel.awaitAndSave()
    
    // Loading clears only after settings and user data persist, and before the save task is
    // launched.
    viewModel.loadingState.value = null
    
    launchSafely(
        scope,
        SaveLoginTask(viewModel, loginResult, activatedId),
        ErrorHandler(2),
        IgnoreErrorHandler
    )
}
