/*
 * Looks up one AlertSmsEntity by smsId through Room's coroutine executor; the class wraps that
 * lookup and turns a found row into a Call with AlertStore.callOf.
 */
package app.account.sync

import android.os.CancellationSignal
import app.alerts.AlertSmsDao
import app.alerts.AlertSmsQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.email.Call
import entities.AlertSmsEntity

internal suspend fun loadAlertSmsBySmsId(database: AlertStore, smsId: Long): Any? {
    val dao = database.dao as AlertSmsDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertSmsEntity WHERE smsId = ?", 1)
    query.bindLong(1, smsId)
    val signal = CancellationSignal()
    // false means no transaction; the cancellation signal lets Room abort the query if the calling
    // coroutine is cancelled.
    return CoroutinesRoom.execute(dao.db, false, signal, AlertSmsQueryCallable(dao, query, 2))
}

/**
 * The history's SMS of one alert unit (LoadHourlyRecord) as a Call, or null; repository wraps the
 * AlertSmsDao.
 */
internal class LoadAlertSmsBySmsId(
    private val repository: AlertStore,
    private val smsId: Long
) {
    /**
     * A null row returns null without calling callOf.
     */
    suspend operator fun invoke(): Call? =
        (loadAlertSmsBySmsId(repository, smsId) as AlertSmsEntity?)?.let { AlertStore.callOf(it) }
}
