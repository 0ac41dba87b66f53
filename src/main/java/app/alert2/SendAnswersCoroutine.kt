/*
 * Sends the answer to an alert by SMS. `run` does nothing for alertId -1. Otherwise it runs
 * `DeleteByIdContinuation` with 1 or 0 for `replyToAll`, then reads the alert's sender number and
 * the SIM subscription id. It texts the sender only when answers are enabled, and then texts every
 * value stored in the settings preferences.
 */
package app.alert2

import android.content.SharedPreferences
import app.account.sync.DeleteByIdContinuation
import app.account.sync.senderNumberQuery
import app.account.sync.SubscriptionIdLoader
import com.gallevio.firehouse.services.SMSActionsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendAnswersCoroutine(
    private val alertId: Long,
    private val service: SMSActionsService,
    private val replyToAll: Boolean,
    private val answerEnabled: Boolean,
    private val answerText: String,
) {
    suspend fun run() {
        // -1 marks a missing alert, so no query or SMS happens.
        if (alertId == -1L) {
            return
        }

        val smsRepository = service.smsRepository

        withContext(Dispatchers.IO) {
            (DeleteByIdContinuation(smsRepository, alertId, if (replyToAll) 1 else 0, null) as suspend CoroutineScope.() -> Any?)(this)
        }

        val senderNumber = withContext(Dispatchers.IO) {
            smsRepository.senderNumberQuery(alertId)
        } as String?

        val subscriptionRepository = service.simSubscriptionRepository

        // The loaded id is cast to `Number` and narrowed with `toInt`, so a Long id keeps only its
        // low 32 bits.
        val subscriptionId = (withContext(Dispatchers.IO) {
            SubscriptionIdLoader(subscriptionRepository).run()
        } as Number).toInt()

        if (answerEnabled && senderNumber != null) {
            service.sendSms(subscriptionId, senderNumber, answerText)
        }

        val settingsRepository = service.settingsRepository
        val telList = ArrayList<String>()
        // Every stored preference value is sent the answer, whatever its key. Values are turned
        // into text with `toString`, and these messages go out even when `answerEnabled` is false.
        val telNumbers = (settingsRepository.second as SharedPreferences).all

        for ((_, value) in telNumbers) {
            telList.add(value.toString())
        }

        for (tel in telList) {
            service.sendSms(subscriptionId, tel, answerText)
        }
    }
}
