/*
 * Deletes one SMS row by id through the SMS DAO, running the delete callable as a Room write
 * inside a transaction.
 */
package app.account.sync

import androidx.room.CoroutinesRoom
import app.alerts.AlertDeleteCallable
import app.alerts.AlertSmsDao
import com.gallevio.firehouse.services.database.AppDatabase_Impl

suspend fun AlertStore.smsWriteAction(smsId: Long) {
    val smsDao = dao as AlertSmsDao
    val callable = AlertDeleteCallable(4, smsId, smsDao)
    CoroutinesRoom.execute(smsDao.database as AppDatabase_Impl, true, callable)
}
