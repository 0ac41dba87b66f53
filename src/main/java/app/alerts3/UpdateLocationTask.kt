/*
 * Stores the coordinates for the timestamp through updateAlertLocation on the owner's
 * locationStore, running on the IO dispatcher.
 */
package app.alerts3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.email.Coordinates
import app.account.sync.updateAlertLocation

internal suspend fun UpdateLocationTask(owner: AlertViewModel2, timestamp: Long, location: Coordinates) {
    val storage = owner.locationStore
    withContext(Dispatchers.IO) {
        updateAlertLocation(storage, timestamp, location)
    }
}
