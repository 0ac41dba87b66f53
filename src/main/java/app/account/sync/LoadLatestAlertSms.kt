/*
 * Reads the AlertSmsEntity with the highest smsId, outside a transaction and cancellable with the
 * calling coroutine, and returns the callable's untyped result.
 */
package app.account.sync

import android.os.CancellationSignal
import app.alerts.AlertSmsDao
import app.alerts.AlertSmsQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

internal suspend fun loadLatestAlertSms(database: AlertStore): Any? {
    val dao = database.dao as AlertSmsDao
    // No placeholders, so zero bind arguments.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertSmsEntity ORDER BY smsId DESC LIMIT 1", 0)
    val signal = CancellationSignal()
    return CoroutinesRoom.execute(dao.db, false, signal, AlertSmsQueryCallable(dao, query, 0))
}
