package app.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertQueryCallable2
import app.alerts.EmailDao
import app.common.ExceptionMapper
import app.email.EmailItem
import com.google.gson.Gson
import records.AlertEmailEntity

/**
 * The stored e-mail alerts (table AlertEmailEntity): pushed e-mail alerts are written here and
 * their text is read back for the read-aloud.
 */
class EmailRepository(
    @JvmField val dao: EmailDao,
    private val mapper: ExceptionMapper,
    private val gson: Gson,
) {
    /** Stores the pushed e-mail alert and returns the id of its new row. */
    suspend fun getEmailId(email: EmailItem): Long {
        val entity = AlertEmailEntity(
            0L, email.typeDescription, email.type, email.email.datetime, email.email.plainText, email.data
        )
        return CoroutinesRoom.execute(dao.database, true, AlertQueryCallable2(0, dao, entity)) as Long
    }

    /** The text of a stored e-mail alert, or null when there is no such row. */
    suspend fun getEmailText(emailId: Long): String? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertEmailEntity WHERE emailId = ?", 1)
        query.bindLong(1, emailId)
        val email = CoroutinesRoom.execute(
            dao.database, false, CancellationSignal(), AlertQueryCallable2(1, dao, query)
        ) as AlertEmailEntity?
        return email?.plainText
    }
}
