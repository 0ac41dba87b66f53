/*
 * Searches messages for the keyword into smsList, clears state on a null or empty result, then
 * reloads and shows the rebuilt view state.
 */
package app.alerts3

import data.AlertPreferences

internal suspend fun FetchAlertsTask(owner: AlertViewModel2, keyword: String) {
    AlertPreferences.setFlag(owner.context, true)
    val alertList = owner.messageRepository.findMessages(keyword, 1)
    owner.smsList = alertList
    if (alertList == null || alertList.isEmpty()) {
        owner.clearState()
    }
    owner.reload()
    owner.updateView()
    owner.showViewState(owner.buildViewState())
}
