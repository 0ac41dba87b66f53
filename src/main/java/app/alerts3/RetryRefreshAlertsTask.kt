/*
 * Runs the same LoginViewModel.refreshAlerts call as RefreshAlertsTask does.
 */
package app.alerts3

internal suspend fun RetryRefreshAlertsTask(owner: LoginViewModel) {
    LoginViewModel.refreshAlerts(owner)
}
