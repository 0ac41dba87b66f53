package app.alerts3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.email.Location2

internal suspend fun UpdateLocationTask(owner: AlertViewModel2, timestamp: Long, location: Location2) {
    val storage = owner.alertRepository
    // The caller suspends until the update finishes on the IO dispatcher.
    withContext(Dispatchers.IO) {
        storage.updateLocation(timestamp, location)
    }
}
