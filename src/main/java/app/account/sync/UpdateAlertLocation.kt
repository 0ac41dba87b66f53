/*
 * Does the same update as setAlertLocation, but takes both coordinates from one Location value; it
 * runs UpdateLocationCallable for smsId inside a Room transaction.
 */
package app.account.sync

import app.alerts.AlertSmsDao
import app.alerts.UpdateLocationCallable
import androidx.room.CoroutinesRoom
import app.email.Coordinates as Location

internal suspend fun updateAlertLocation(database: AlertStore, smsId: Long, location: Location) {
    val dao = database.dao as AlertSmsDao
    CoroutinesRoom.execute(dao.db, true, UpdateLocationCallable(dao, location.latitude, location.longitude, smsId))
}
