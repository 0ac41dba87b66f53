package app.account.sync

import app.account.AlertStore
import app.alerts.UpdateLocationCallable
import app.database.DatabaseCalls
import app.email.Location

/**
 * Writes both coordinates from location onto the alert row with this smsId.
 */
internal suspend fun updateAlertLocation(database: AlertStore, smsId: Long, location: Location) {
    val dao = database.dao
    DatabaseCalls.execute(dao.db, UpdateLocationCallable(dao, location.latitude, location.longitude, smsId))
}
