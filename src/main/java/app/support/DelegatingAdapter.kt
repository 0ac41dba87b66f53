/*
 * Routes alert reads and writes and a day-based rotation through one untyped delegate, which each
 * method casts to the type it needs. Reads bind a RoomSQLiteQuery and run a callable through
 * CoroutinesRoom.execute on the DAO's database, mapping the found entity to a model or returning
 * null. Writes pass true to that call instead.
 */
package app.support

import android.os.CancellationSignal

import app.alerts.AlertDao
import app.alerts.AlertQueryCallable2
import app.alerts.AlertQueryCallable2 as AlertPhoneCallTask
import app.alerts.AlertUnitDao
import app.alerts.AlertPhotosQueryCallable as AlertUnitQueryTask
import app.alerts2.currentDate
import app.email.AlertPhoneCall
import app.email.AlertUnit
import records.AlertPhoneCallEntity
import records.AlertUnitEntity

import com.gallevio.firehouse.services.database.AppDatabase_Impl

import java.util.Calendar

import app.data.AlertStore as ConfigHolder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class DelegatingAdapter {
    @JvmField
    var delegate  : Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor() {
        delegate=null
    }

    suspend fun getAlertPhoneCall(phoneCallId: Long): AlertPhoneCall? {
        val dao = delegate as AlertDao
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM AlertPhoneCallEntity WHERE phoneCallId = ?", 1)
        statement.bindLong(1, phoneCallId)
        val signal = CancellationSignal()
        val task = AlertPhoneCallTask(3, dao, statement)
        // The false flag runs the read outside a transaction, and the signal lets Room cancel the
        // query if the coroutine is cancelled; null means no row matched the id.
        val entity = CoroutinesRoom.execute(dao.db as AppDatabase_Impl, false, signal, task) as AlertPhoneCallEntity?
        return if (entity != null) AlertPhoneCall(entity.phoneCallId, entity.callerNumber, entity.datetime, 8) else null
    }

    // Rotates through three values by day of year, shifted by the remote correction
    fun getCalendarShift(): Int {
        val correction: Long = (delegate as ConfigHolder).remoteConfig.getLong("calendar_shift_correction")
        val daynumber = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // Day 100 with correction 1 gives 101 % 3 = 2; a negative sum gives a negative remainder,
        // since Kotlin's % keeps the dividend's sign.
        return (daynumber + correction.toInt()) % 3
    }

    suspend fun getLatestAlertUnit(): AlertUnit? {
        val dao = delegate as AlertUnitDao
        // Descending unitId with LIMIT 1 selects the row with the highest id, so no arguments are
        // bound.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM AlertUnitEntity ORDER BY unitId DESC LIMIT 1", 0)
        val signal = CancellationSignal()
        val task = AlertUnitQueryTask(dao, statement, 0)
        val entity = CoroutinesRoom.execute(dao.db as AppDatabase_Impl, false, signal, task) as AlertUnitEntity?
        return if (entity != null) {
            AlertUnit(entity.unitId, entity.phoneCallId, entity.emailId, entity.smsId, entity.datetime)
        } else {
            null
        }
    }

    /** Deletes the stored phone call of an alert (AlertDeleteCallable kind 1 on the phone-call DAO). */
    suspend fun deleteAlertPhoneCall(phoneCallId: Long) {
        val dao = delegate as AlertDao
        CoroutinesRoom.execute(dao.db as AppDatabase_Impl, true, app.alerts.AlertDeleteCallable(1, phoneCallId, dao))
    }

    suspend fun insertAlertPhoneCall(alertPhoneCall: AlertPhoneCall): Any? {
        // Only callerNumber is copied from the argument; the id is set to 0 and the timestamp
        // comes from currentDate().
        val entity = AlertPhoneCallEntity(0L, alertPhoneCall.callerNumber, currentDate())
        val dao = delegate as AlertDao
        return CoroutinesRoom.execute(dao.db as AppDatabase_Impl, true, AlertQueryCallable2(2, dao, entity))
    }

}
