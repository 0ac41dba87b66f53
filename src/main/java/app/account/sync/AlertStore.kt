package app.account.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertQueryCallable2
import app.alerts.AlertSmsDao
import app.alerts.AlertSmsQueryCallable
import app.email.Call
import entities.AlertSmsEntity
import java.util.Date

/**
 * The database repository over one DAO (the alert SMS DAO for the SMS pipeline); the queries on it
 * are the extension functions beside this file.
 */
class AlertStore(
    @JvmField val dao: Any,
) {
    /** Stores the alert SMS (a new row for id 0, else it replaces the row) and returns its id. */
    suspend fun upsertCall(call: Call): Long {
        val smsDao = dao as AlertSmsDao
        val entity = AlertSmsEntity(
            call.id, call.type, call.subType, call.datetime, call.address, call.other, call.answer,
            call.technics, call.bestProfileId, call.latitude, call.longitude, call.contactName, call.contactNumber
        )
        // Kind 8 is AlertQueryCallable2's SMS insert (its default branch).
        return CoroutinesRoom.execute(smsDao.database, true, AlertQueryCallable2(8, smsDao, entity)) as Long
    }

    /** The latest stored alert SMS (highest smsId), or null on an empty table. */
    suspend fun getLastCall(): Call? {
        val smsDao = dao as AlertSmsDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertSmsEntity ORDER BY smsId DESC LIMIT 1", 0)
        val entity = CoroutinesRoom.execute(
            smsDao.database, false, CancellationSignal(), AlertSmsQueryCallable(smsDao, query, 0)
        ) as AlertSmsEntity? ?: return null
        return callOf(entity)
    }

    companion object {
        /** The stored alert SMS as the pipeline's Call. */
        fun callOf(entity: AlertSmsEntity) = Call(
            entity.smsId, entity.type, entity.subType ?: "", entity.datetime ?: Date(),
            entity.address ?: "", entity.other ?: "", entity.answer, entity.technics ?: "",
            entity.bestProfileID, entity.latitude, entity.longitude, entity.plainText, entity.senderNumber
        )
    }
}
