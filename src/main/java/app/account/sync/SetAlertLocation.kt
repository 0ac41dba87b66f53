/*
 * Runs UpdateLocationCallable for alertSmsId with the given, possibly null, latitude and longitude
 * inside a Room transaction on the AlertSmsDao's database.
 */
package app.account.sync

import app.alerts.AlertSmsDao
import app.alerts.UpdateLocationCallable
import androidx.room.CoroutinesRoom

internal suspend fun setAlertLocation(locationDao: AlertStore, alertSmsId: Long, latitude: Double?, longitude: Double?) {
    val dao = locationDao.dao as AlertSmsDao
    CoroutinesRoom.execute(dao.db, true, UpdateLocationCallable(dao, latitude, longitude, alertSmsId))
}
