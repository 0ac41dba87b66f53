package app.alerts3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.email.Location2
import app.account.sync.updateAlertLocation

internal suspend fun UpdateLocationTask(owner: AlertViewModel2, timestamp: Long, location: Location2) {
    val storage = owner.locationStore
    // The caller suspends until the update finishes on the IO dispatcher.
    withContext(Dispatchers.IO) {
        updateAlertLocation(storage, timestamp, location)
    }
}
