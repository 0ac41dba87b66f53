package app.account.sync

import android.os.CancellationSignal
import app.alerts.AlertPhotosQueryCallable
import app.database.DatabaseCalls
import app.database.SqlQuery
import app.support.AccountSyncStore

internal suspend fun loadAlertUnitPhotos(
    database: AccountSyncStore,
    alertUnitId: Int
): Any? {
    val dao = database.dao
    val query = SqlQuery.acquire(1, "SELECT * FROM AlertEventPhotoEntity WHERE alertUnitId = ?")
    // The Int id widens to Long without loss, since SQLite binds all integers as 64-bit values.
    query.bindLong(1, alertUnitId.toLong())
    val signal = CancellationSignal()
    return DatabaseCalls.query(dao.db, signal, AlertPhotosQueryCallable(dao, query, 4))
}
