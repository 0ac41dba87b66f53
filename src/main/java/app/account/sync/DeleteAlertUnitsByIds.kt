package app.account.sync

import app.alerts.AlertUnitListCallable
import app.database.DatabaseCalls
import app.support.AccountSyncStore

internal suspend fun deleteAlertUnitsByIds(database: AccountSyncStore, unitIds: ArrayList<Long>) {
    val dao = database.dao
    // All ids are handed over in a single execute call, not one per id.
    DatabaseCalls.execute(dao.db, AlertUnitListCallable(4, dao, unitIds))
}
