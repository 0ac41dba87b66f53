/*
 * Fetches the e-mail that an alert unit links, by its emailId, on the IO dispatcher.
 */
package app.alerts3

import app.account.sync.emailByIdQuery
import app.email.AlertEmail
import app.email.AlertUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadNumberRecord(
    private val unit: AlertUnit,
    private val owner: AlertSettingsViewModel
) {
    suspend operator fun invoke(): AlertEmail? {
        // A null emailId returns before any dispatcher switch or query is made.
        val emailId = unit.emailId ?: return null

        return withContext(Dispatchers.IO) {
            val callTask =
                owner.phoneRepo.emailByIdQuery(emailId)

            callTask
        }
    }
}
