/*
 * Lists the SMS profiles in one group, filtered by profileGroupId and sorted by profileName
 * ascending.
 */
package app.account.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertProfileDao
import app.alerts.AlertQueryCallable
import app.email.AlertSmsProfileEntity

@Suppress("UNCHECKED_CAST")
suspend fun AlertStore.profilesByGroupIdQuery(groupId: Long): List<AlertSmsProfileEntity> {
    val profileDao = dao as AlertProfileDao
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM AlertSmsProfileEntity WHERE profileGroupId=? ORDER BY profileName ASC", 1
    )
    // The group id is bound as a long to the single placeholder counted in acquire.
    query.bindLong(1, groupId)
    val signal = CancellationSignal()
    val callable = AlertQueryCallable(profileDao, query, 0)
    // The read runs cancellable with no transaction, and the cast to a generic list is unchecked
    // because of erasure, so it needs the suppression.
    return CoroutinesRoom.execute(profileDao.database, false, signal, callable) as List<AlertSmsProfileEntity>
}
