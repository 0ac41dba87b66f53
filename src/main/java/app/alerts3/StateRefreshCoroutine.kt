/*
 * Refreshes the alert screen: it clears the pending reset and marks the view model flagged when
 * read-aloud is enabled. It then builds and posts a new UI state.
 */
package app.alerts3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class StateRefreshCoroutine(
    val viewModel: AlertViewModel2,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    viewModel.pendingReset = false
    
    // The read-aloud setting ("read_sms") decides whether the read button comes back.
    val repository = viewModel.settingsRepository
    val isStale = repository.isReadAloudEnabled()
    
    if (isStale) {
        // This step never clears flagged, so a disabled setting leaves it as it was.
        viewModel.flagged = true
    }
    
    val uiState = viewModel.buildUiState()
    viewModel.postState(uiState)
}
}
