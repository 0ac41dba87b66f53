package app.account.sync

import android.os.CancellationSignal
import app.alerts.AlertPhotosQueryCallable
import app.alerts.AlertUnitDao
import app.email.AlertUnit
import com.gallevio.firehouse.services.database.AppDatabase_Impl

/**
 * Returns null when no row matches unitId. The returned unit's id is always the requested unitId,
 * not a value read from the row.
 */
public suspend fun loadAlertUnit(dao: AlertUnitDao, unitId: Long): AlertUnit? {

  // Query the unit row by id through a cancellable database call.
  val statement = k2.x_2.a(1, "SELECT * FROM AlertUnitEntity WHERE unitId = ?")
  statement.x(1, unitId)
  val cancellationSignal = CancellationSignal()
  val alertUnitEntity = k2.g.b(
      dao.db as AppDatabase_Impl,
      cancellationSignal,
      AlertPhotosQueryCallable(dao, statement, 2)
  ) as AlertUnitEntity?

  return if (alertUnitEntity != null) {
    // The row's phoneCallId becomes callId; the other fields keep their names.
    AlertUnit(
        id = unitId,
        callId = alertUnitEntity.phoneCallId,
        emailId = alertUnitEntity.emailId,
        smsId = alertUnitEntity.smsId,
        datetime = alertUnitEntity.datetime
    )
  } else null
}
