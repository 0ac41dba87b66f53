/*
 * Inserts the alert through the owner's alertRepository, running the insert on the IO dispatcher.
 */
package app.alerts3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SmsProfile

internal suspend fun SaveAlertTask(owner: ListViewModel, alert: SmsProfile) {
    val storage = owner.alertRepository
    withContext(Dispatchers.IO) {
        storage.insert(alert)
    }
}
