package app.account.sync

import android.os.CancellationSignal
import app.account.AlertStore
import app.alerts.AlertSmsQueryCallable
import app.database.DatabaseCalls
import app.database.SqlQuery

internal suspend fun loadAlertSmsBySmsId(database: AlertStore, smsId: Long): Any? {
    val dao = database.dao
    val query = SqlQuery.acquire(1, "SELECT * FROM AlertSmsEntity WHERE smsId = ?")
    query.bindLong(1, smsId)
    val signal = CancellationSignal()
    // SQL placeholders are 1-based, so index 1 binds smsId to the only "?" in the query.
    return DatabaseCalls.query(dao.db, signal, AlertSmsQueryCallable(dao, query, 2))
}
