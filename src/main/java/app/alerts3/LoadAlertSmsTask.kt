package app.alerts3

import data.AlertPreferences

internal suspend fun LoadAlertSmsTask(owner: AlertViewModel2) {
    // Cleared even when the alert has no smsId.
    AlertPreferences.remove(owner.context, "alert_sms")
    val currentAlert = owner.alert
    val smsId = currentAlert?.smsId ?: run {
        owner.reload()
        return
    }

    // An existing smsList is reused, not fetched again.
    if (owner.smsList == null) {
        val fetchedSms = owner.messageRepository.findMessages(smsId, 1)
        owner.smsList = fetchedSms
        owner.clearState()
        owner.updateView()
    }

    owner.showViewState(owner.buildViewState())
    owner.reload()
}
