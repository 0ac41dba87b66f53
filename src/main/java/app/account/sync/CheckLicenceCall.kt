/*
 * Asks the API to check the logged-in user's licence, sending the email, licence key, stored user
 * UUID and device info.
 */
package app.account.sync

import app.account.AccountStore
import com.gallevio.firehouse.model.network.request.CheckUserLicenceRequest
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.checkLicenceCall(): NetworkResponse<*, *> {
    // Each missing value is sent as an empty string, so the request still goes out when no user is
    // stored.
    val request = CheckUserLicenceRequest(
        getLoggedInUser(preferences)?.email ?: "",
        getLoggedInUser(preferences)?.licenceKey ?: "",
        preferences.getString("user_uuid", null) ?: "",
        deviceInfo(),
    )

    return api.checkUserLicence(request)
}
