/*
 * Loads one stored email by id and turns it into the app's email model. The id is bound into a
 * Room query and run through a query callable with a cancellation signal, and the possibly-null
 * entity is passed on to mapEmail.
 */
package app.account.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertQueryCallable2
import app.alerts.EmailDao
import records.AlertEmailEntity
import app.email.AlertEmail
import com.gallevio.firehouse.services.database.AppDatabase_Impl
import app.data.EmailRepository

suspend fun EmailRepository.emailByIdQuery(emailId: Long): AlertEmail? {
    val emailDao = dao as EmailDao
    // The 1 is the bind-argument count, matching the single placeholder.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertEmailEntity WHERE emailId = ?", 1)
    query.bindLong(1, emailId)
    val signal = CancellationSignal()
    val callable = AlertQueryCallable2(1, emailDao, query)
    // The false argument means the read opens no transaction, and the signal lets Room cancel the
    // query if the coroutine is cancelled.
    val email = CoroutinesRoom.execute(emailDao.database as AppDatabase_Impl, false, signal, callable) as AlertEmailEntity?
    return mapEmail(email)
}
