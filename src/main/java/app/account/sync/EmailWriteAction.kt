/*
 * Deletes one email row by id through the email DAO, running the delete callable as a Room write
 * inside a transaction.
 */
package app.account.sync

import androidx.room.CoroutinesRoom
import app.alerts.AlertDeleteCallable
import app.alerts.EmailDao
import com.gallevio.firehouse.services.database.AppDatabase_Impl
import app.data.EmailRepository

suspend fun EmailRepository.emailWriteAction(emailId: Long) {
    val emailDao = dao as EmailDao
    val callable = AlertDeleteCallable(0, emailId, emailDao)
    CoroutinesRoom.execute(emailDao.database as AppDatabase_Impl, true, callable)
}
