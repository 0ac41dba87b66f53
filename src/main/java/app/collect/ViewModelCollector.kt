package app.collect

import app.alerts3.LoginViewModel
import app.email.UiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of the update download (DownloadUpdateTask: a DownloadProgress, or the failure)
 * to the account screen's view model (index 6: profileState), as a one-time event.
 */
class ViewModelCollector(
    private val viewModel: LoginViewModel,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.profileState.value = UiEvent(value)
    }
}
