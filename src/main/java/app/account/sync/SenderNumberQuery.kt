/*
 * Reads only the senderNumber column of one SMS row, selected by smsId, and returns it as a
 * nullable string.
 */
package app.account.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertSmsDao
import app.alerts.AlertSmsQueryCallable
import com.gallevio.firehouse.services.database.AppDatabase_Impl

suspend fun AlertStore.senderNumberQuery(smsId: Long): String? {
    val smsDao = dao as AlertSmsDao
    // Selecting a single column limits the read to the one value the caller needs.
    val query = RoomSQLiteQuery.acquire("SELECT senderNumber FROM AlertSmsEntity WHERE smsId = ?", 1)
    query.bindLong(1, smsId)
    val signal = CancellationSignal()
    val callable = AlertSmsQueryCallable(smsDao, query, 3)
    // This is a cancellable read with no transaction, and its result is cast to a nullable String.
    return CoroutinesRoom.execute(smsDao.database as AppDatabase_Impl, false, signal, callable) as String?
}
