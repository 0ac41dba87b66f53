/*
 * Joins the stored parts of a multipart SMS from one number and picks the matching SMS profile,
 * falling back to `defaultInfo` when none matches.
 */
package app.alert2

import app.alerts2.SmsProfileManager
import app.email.AlertSmsProfileEntity
import com.gallevio.firehouse.services.SMSActionsService

class LoadSmsCoroutine(
    private val service: SMSActionsService,
    private val phoneNumber: String,
    private val messageText: String,
    private val defaultInfo: AlertSmsProfileEntity,
) {
    suspend fun run(): UpdateResult {
        val mergeRepository = service.mergeRepository
        val smsResult = mergeRepository.joinMultipart(phoneNumber)
        // The matcher gets both the joined text and the text of the current message.
        val profile = SmsProfileManager.findMatchingProfile(
            service.applicationContext,
            smsResult.smsText,
            messageText
        )
        return UpdateResult(
            smsResult.smsText,
            profile ?: defaultInfo,
            !smsResult.isNew,
        )
    }
}
