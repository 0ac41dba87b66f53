/*
 * Deletes the alert unit stored under a timestamp together with the SMS, e-mail and phone-call
 * records it links. The unit is loaded first on the IO dispatcher. Each linked id is then deleted
 * through its own repository, and finally AlertDeleteCallable runs in a Room transaction.
 */
package app.alerts3

import androidx.room.CoroutinesRoom
import app.account.sync.alertWriteAction
import app.account.sync.emailWriteAction
import app.account.sync.loadAlertUnit
import app.account.sync.smsWriteAction
import app.alerts.AlertDeleteCallable
import app.alerts.AlertUnitDao
import com.gallevio.firehouse.services.database.AppDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResolveRecordChain(
    private val owner: AlertSettingsViewModel,
    private val timestamp: Long
) {
    suspend operator fun invoke() {

        val dispatcher = Dispatchers.IO

        val unit = withContext(dispatcher) {
            // When no unit matches the timestamp this is null, so every linked-record step below
            // is skipped.
            loadAlertUnit(owner.alertRepo.delegate as AlertUnitDao, timestamp)
        }

        // Linked records are removed first; the unit itself is deleted in any case.
        unit?.smsId?.let { id ->
            withContext(dispatcher) {
                owner.preferencesRepo.smsWriteAction(id)
            }
        }

        unit?.emailId?.let { id ->
            withContext(dispatcher) {
                owner.phoneRepo.emailWriteAction(id)
            }
        }

        unit?.phoneCallId?.let { id ->
            withContext(dispatcher) {
                owner.userRepo.alertWriteAction(id)
            }
        }

        val dao = owner.alertRepo.delegate as AlertUnitDao

        // The true argument runs AlertDeleteCallable inside a transaction. CoroutinesRoom.execute
        // moves the work off the calling thread itself, so no withContext is needed here.
        CoroutinesRoom.execute(dao.db as AppDatabase_Impl, true, AlertDeleteCallable(2, timestamp, dao))
    }
}
