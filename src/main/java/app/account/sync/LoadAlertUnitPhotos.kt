package app.account.sync

import android.os.CancellationSignal
import app.alerts.AlertPhotosQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertUnitDao
import app.account.sync.AlertStore as AccountSyncStore

internal suspend fun loadAlertUnitPhotos(
    database: AccountSyncStore,
    alertUnitId: Int
): Any? {
    val dao = database.dao as AlertUnitDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertEventPhotoEntity WHERE alertUnitId = ?", 1)
    // The Int id widens to Long without loss, since SQLite binds all integers as 64-bit values.
    query.bindLong(1, alertUnitId.toLong())
    val signal = CancellationSignal()
    return CoroutinesRoom.execute(dao.db, false, signal, AlertPhotosQueryCallable(dao, query, 4))
}

/**
 * The call photos screen's list load (RefreshSessionList): the photos of one alert unit (its id in
 * timestamp); unit wraps the AlertUnitDao.
 */
internal class LoadAlertUnitPhotos(
    private val unit: app.support.DelegatingAdapter,
    private val timestamp: Int
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() =
        loadAlertUnitPhotos(AccountSyncStore(unit.delegate!!), timestamp) as List<app.email.AlertEventPhotoEntity>?
}
