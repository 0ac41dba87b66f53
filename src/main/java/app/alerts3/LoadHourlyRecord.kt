/*
 * Loads the SMS record that an alert unit links, through LoadAlertSmsBySmsId on the IO dispatcher.
 * A unit whose smsId is null gives null and runs no query.
 */
package app.alerts3

import app.account.sync.LoadAlertSmsBySmsId
import app.email.AlertUnit
import app.email.Call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadHourlyRecord(
    private val unit: AlertUnit,
    private val owner: AlertSettingsViewModel
) {
    suspend operator fun invoke(): Call? {
        return unit.smsId?.let { id ->
            val dispatcher = Dispatchers.IO

            withContext(dispatcher) {

                val callTask = LoadAlertSmsBySmsId(repository = owner.preferencesRepo, smsId = id)

                callTask()
            }
        }
    }
}
