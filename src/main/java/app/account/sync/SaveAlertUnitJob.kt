/*
 * Writes one photo entity through the DAO's write callable inside a Room transaction, suspending
 * until the write finishes.
 */
package app.account.sync

import androidx.room.CoroutinesRoom
import app.alerts.AlertQueryCallable2
import app.alerts.AlertUnitDao
import app.email.AlertEventPhotoEntity
import com.gallevio.firehouse.services.database.AppDatabase_Impl

public suspend fun saveAlertUnit(
    dao: AlertUnitDao,
    alertUnit: AlertEventPhotoEntity
) {
   // Run the DAO's write callable against the database.
   CoroutinesRoom.execute(dao.db as AppDatabase_Impl, true, AlertQueryCallable2(6, dao, alertUnit))
}
