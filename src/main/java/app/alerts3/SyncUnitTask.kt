package app.alerts3

import app.presentation.LocationItem

internal suspend fun SyncUnitTask(owner: AlertViewModel2, location: LocationItem) {
    // Only the location's id is passed, and the flag is always true here.
    owner.syncUnit(location.id, true)
}
