package app.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertQueryCallable2
import app.alerts.EmailDao
import app.common.ExceptionMapper
import app.email.AddressEntry
import app.email.AlertEmail
import app.email.EmailDataRaw
import app.email.EmailItem
import app.email.Coordinates
import com.google.gson.Gson
import records.AlertEmailEntity
import java.util.Date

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

    /**
     * The stored e-mail alert as the alert screen shows it, or null for no row: its data (the
     * pushed JSON) gives the keyed address parts, the "gps" item ("lat,lon") the place and the
     * "phoneNumber" item the caller.
     */
    fun mapEmail(entity: AlertEmailEntity?): AlertEmail? {
        if (entity == null) return null
        val raw = entity.data?.let { gson.fromJson(it, EmailDataRaw::class.java) }
        val entries = raw?.links?.map { AddressEntry(it.uniqueName, it.description) }
        val gps = raw?.findGps()?.description?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
        val location = if (gps != null && gps.size == 2) Coordinates(gps[0], gps[1]) else null
        return AlertEmail(
            entity.datetime ?: Date(), entity.typeDescription ?: "", entity.plainText ?: "", entity.data ?: "",
            entity.type, entries, location, raw?.findPhoneNumber()?.description, false, false
        )
    }
}
