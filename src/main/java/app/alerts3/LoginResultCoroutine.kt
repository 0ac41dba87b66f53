/*
 * Logs in through the user repository, then launches SaveLoginTask with the nickname and result.
 * Errors go to the login error handler and results to the result handler.
 */
package app.alerts3

import kotlinx.coroutines.CoroutineScope

internal suspend fun LoginResultCoroutine(
    viewModel: LoginViewModel,
    scope: CoroutineScope,
    nickname: String
) {
    val store = viewModel.userRepository
    val loginResult = store.login()
    
    launchSafely(
        scope,
        SaveLoginTask(viewModel, nickname, loginResult),
        LoginErrorHandler(viewModel),
        LoginResultHandler(viewModel, 1)
    )
}
