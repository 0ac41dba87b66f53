package app.alerts3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the photos taken for one alert unit into the call photos view model and posts them
 * (RefreshSessionList).
 */
class LoadCallPhotos(
    val viewModel: HistoryViewModel,
    val callId: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RefreshSessionList(AlertCache(viewModel), callId)()
    }
}
