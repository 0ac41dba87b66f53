/*
 * Delegates straight to LoginViewModel.refreshAlerts with the given owner.
 */
package app.alerts3

internal suspend fun RefreshAlertsTask(owner: LoginViewModel) {
    LoginViewModel.refreshAlerts(owner)
}
