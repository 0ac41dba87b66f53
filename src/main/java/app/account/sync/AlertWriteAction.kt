/*
 * Deletes one alert by id through the alert DAO by running a delete callable as a Room write on
 * the app database.
 */
package app.account.sync

import androidx.room.CoroutinesRoom
import app.alerts.AlertDao
import app.alerts.AlertDeleteCallable
import app.support.DelegatingAdapter
import com.gallevio.firehouse.services.database.AppDatabase_Impl

suspend fun DelegatingAdapter.alertWriteAction(alertId: Long) {
    val alertDao = delegate as AlertDao
    val callable = AlertDeleteCallable(1, alertId, alertDao)
    // The true argument makes Room run the callable inside a transaction.
    CoroutinesRoom.execute(alertDao.database as AppDatabase_Impl, true, callable)
}
