package app.account.sync

import android.os.CancellationSignal
import app.account.AlertStore
import app.alerts.AlertSmsQueryCallable
import app.database.DatabaseCalls
import app.database.SqlQuery

internal suspend fun loadLatestAlertSms(database: AlertStore): Any? {
    val dao = database.dao
    // The highest smsId counts as latest; LIMIT 1 gives at most one row, none on an empty table.
    val query = SqlQuery.acquire(0, "SELECT * FROM AlertSmsEntity ORDER BY smsId DESC LIMIT 1")
    val signal = CancellationSignal()
    return DatabaseCalls.query(dao.db, signal, AlertSmsQueryCallable(dao, query, 0))
}
