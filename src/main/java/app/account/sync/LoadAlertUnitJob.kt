/*
 * Reads one unit row by id through Room's coroutine executor and converts it to an AlertUnit. It
 * returns null when no row matches.
 */
package app.account.sync

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.os.CancellationSignal
import app.alerts.AlertPhotosQueryCallable
import app.alerts.AlertUnitDao
import app.email.AlertUnit
import records.AlertUnitEntity
import com.gallevio.firehouse.services.database.AppDatabase_Impl

public suspend fun loadAlertUnit(dao: AlertUnitDao, unitId: Long): AlertUnit? {

  // Query the unit row by id through a cancellable database call.
  val statement = RoomSQLiteQuery.acquire("SELECT * FROM AlertUnitEntity WHERE unitId = ?", 1)
  // Index 1 is the statement's single placeholder, so the id must be bound there before the query
  // runs.
  statement.bindLong(1, unitId)
  // A fresh signal lets the query be cancelled together with the calling coroutine.
  val cancellationSignal = CancellationSignal()
  val alertUnitEntity = CoroutinesRoom.execute(
      dao.db as AppDatabase_Impl, false,
      cancellationSignal,
      AlertPhotosQueryCallable(dao, statement, 2)
  ) as AlertUnitEntity?

  return if (alertUnitEntity != null) {
    AlertUnit(
        unitId,
        alertUnitEntity.phoneCallId,
        alertUnitEntity.emailId,
        alertUnitEntity.smsId,
        alertUnitEntity.datetime
    )
  } else null
}
