/*
 * Finds the profile group with a given unique name. If several groups share that name, the one
 * with the lowest groupId is returned.
 */
package app.account.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertProfileDao
import app.alerts.AlertQueryCallable
import app.email.AlertSmsProfileGroupEntity

suspend fun AlertStore.groupByUniqueNameQuery(groupUniqueName: String?): AlertSmsProfileGroupEntity? {
    val profileDao = dao as AlertProfileDao
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM AlertSmsProfileGroupEntity WHERE groupUniqueName = ? ORDER BY groupId ASC LIMIT 1", 1
    )
    // A null name is bound as SQL NULL, and because NULL = NULL is never true in SQLite, that
    // lookup matches no row.
    if (groupUniqueName == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, groupUniqueName)
    }
    val signal = CancellationSignal()
    // The query runs as a cancellable read with no transaction, and its single row or null is cast
    // to the group entity.
    val callable = AlertQueryCallable(profileDao, query, 3)
    return CoroutinesRoom.execute(profileDao.database, false, signal, callable) as AlertSmsProfileGroupEntity?
}
