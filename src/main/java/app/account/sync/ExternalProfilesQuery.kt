/*
 * Lists the SMS profiles whose internalProfile flag is 0, sorted by profileName ascending, through
 * a cancellable Room read with no transaction.
 */
package app.account.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertProfileDao
import app.alerts.AlertQueryCallable
import app.email.AlertSmsProfileEntity

/**
 * The cast to a generic list can't be checked at runtime because of type erasure, which is why the
 * warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AlertStore.externalProfilesQuery(): List<AlertSmsProfileEntity> {
    val profileDao = dao as AlertProfileDao
    // The bind count is 0 because the filter value is written into the SQL itself.
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM AlertSmsProfileEntity WHERE internalProfile=0 ORDER BY profileName ASC", 0
    )
    val signal = CancellationSignal()
    val callable = AlertQueryCallable(profileDao, query, 1)
    return CoroutinesRoom.execute(profileDao.database, false, signal, callable) as List<AlertSmsProfileEntity>
}
