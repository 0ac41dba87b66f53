package app.alerts3

import app.presentation.LocationItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the chosen suggestion as the alert's place (replacing any it had).
 */
class SyncUnitTask(val owner: AlertViewModel2, val location: LocationItem, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // Only the location's id is passed, and the flag is always true here.
    owner.updateLocation(location.location, true)
}
}
