package app.alerts3

import androidx.room.CoroutinesRoom
import app.account.sync.AlertWriteAction
import app.account.sync.EmailWriteAction
import app.account.sync.LoadAlertUnitJob
import app.account.sync.SmsWriteAction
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

        // A null unit skips every linked deletion below, but the delete by timestamp still runs.
        val unit = withContext(dispatcher) {
            val getService =
                LoadAlertUnitJob(repository = owner.alertRepo, timestamp = timestamp)

            getService()
        }

        // Linked records are removed first; the unit itself is deleted in any case.
        unit?.smsId?.let { id ->
            withContext(dispatcher) {
                val updateService = SmsWriteAction(repository = owner.preferencesRepo, smsId = id)

                updateService()
            }
        }

        unit?.emailId?.let { id ->
            withContext(dispatcher) {
                val deleteService =
                    EmailWriteAction(repo = owner.phoneRepo, emailId = id)

                deleteService()
            }
        }

        // The steps run in order: SMS, email, phone call. An exception in one skips the rest,
        // including the final delete.
        unit?.phoneCallId?.let { id ->
            withContext(dispatcher) {
                val deleteService =
                    AlertWriteAction(repo = owner.userRepo, phoneCallId = id)

                deleteService()
            }
        }

        val dao = owner.alertRepo.delegate as AlertUnitDao

        // The second argument true runs the delete inside a Room transaction, keyed by the same
        // timestamp used to load the unit.
        CoroutinesRoom.execute(dao.db as AppDatabase_Impl, true, AlertDeleteCallable(2, timestamp, dao))
    }
}
