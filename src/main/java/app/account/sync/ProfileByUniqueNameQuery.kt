/*
 * Looks up one SMS profile by its unique name. The match with the lowest profileId is returned, or
 * null when none is found.
 */
package app.account.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertProfileDao
import app.alerts.AlertQueryCallable
import app.email.AlertSmsProfileEntity

suspend fun AlertStore.profileByUniqueNameQuery(uniqueName: String): AlertSmsProfileEntity? {
    val profileDao = dao as AlertProfileDao
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM AlertSmsProfileEntity WHERE profileUniqueName = ? ORDER BY profileId ASC LIMIT 1", 1
    )
    // The name parameter is non-null, so it is always bound as a string and there is no NULL
    // branch.
    query.bindString(1, uniqueName)
    val signal = CancellationSignal()
    val callable = AlertQueryCallable(profileDao, query, 4)
    // The read runs cancellable and outside a transaction, and the result is cast to a single
    // nullable profile.
    return CoroutinesRoom.execute(profileDao.database, false, signal, callable) as AlertSmsProfileEntity?
}
