/*
 * Lists every profile group ordered by groupName ascending, running a fixed Room query as a
 * cancellable read with no transaction.
 */
package app.account.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertProfileDao
import app.alerts.AlertQueryCallable
import app.email.AlertSmsProfileGroupEntity

@Suppress("UNCHECKED_CAST")
suspend fun AlertStore.profileGroupsQuery(): List<AlertSmsProfileGroupEntity> {
    val profileDao = dao as AlertProfileDao
    // The query has no placeholders, so the bind count is 0 and nothing is bound before it runs.
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM AlertSmsProfileGroupEntity ORDER BY groupName ASC", 0
    )
    val signal = CancellationSignal()
    val callable = AlertQueryCallable(profileDao, query, 2)
    return CoroutinesRoom.execute(profileDao.database, false, signal, callable) as List<AlertSmsProfileGroupEntity>
}
