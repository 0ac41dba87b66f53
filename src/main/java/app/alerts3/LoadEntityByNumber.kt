/*
 * Fetches the phone call that an alert unit links through userRepo. A unit without a phoneCallId
 * gives null without any lookup.
 */
package app.alerts3

import app.email.AlertPhoneCall
import app.email.AlertUnit

internal class LoadEntityByNumber(
    private val unit: AlertUnit,
    private val owner: AlertSettingsViewModel
) {
    suspend operator fun invoke(): AlertPhoneCall? {
        return unit.phoneCallId?.let { id ->
            owner.userRepo.getAlertPhoneCall(id)
        }
    }
}
