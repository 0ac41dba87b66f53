package app.alerts3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run when the place list sheet opens: searches the alert's places unless a list is already there,
 * then posts the state the sheet shows.
 */
class LoadAlertSmsTask(val owner: AlertViewModel2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val currentAlert = owner.alert
    val smsId = currentAlert?.smsId ?: run {
        owner.postState(owner.buildUiState())
        return
    }

    // An existing smsList is reused, not fetched again.
    if (owner.suggestions == null) {
        owner.refreshSuggestions()
    }

    owner.postState(owner.buildUiState())
}
}
