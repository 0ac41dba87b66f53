package app.account.sync

import app.alerts.AlertQueryCallable2
import androidx.room.CoroutinesRoom
import app.alerts.AlertUnitDao

internal suspend fun deleteAlertUnitsByIds(database: AlertStore, unitIds: ArrayList<Long>) {
    val dao = database.dao as AlertUnitDao
    // All ids are handed over in a single execute call, not one per id.
    CoroutinesRoom.execute(dao.db, true, AlertQueryCallable2(4, dao, unitIds))
}
