package app.account.sync

import app.account.AlertStore
import app.alerts.UpdateLocationCallable
import app.database.DatabaseCalls

/**
 * A null latitude or longitude is passed to the update unchanged.
 */
internal suspend fun setAlertLocation(database: AlertStore, smsId: Long, latitude: Double?, longitude: Double?) {
    val dao = database.dao
    DatabaseCalls.execute(dao.db, UpdateLocationCallable(dao, latitude, longitude, smsId))
}
