/*
 * Asks the api to give the user with the given email admin access to a group, on behalf of the
 * stored login.
 */
package app.account.sync

import app.account.AccountStore
import app.network.ErrorResponse
import app.util.readLoginResponse
import com.gallevio.firehouse.model.network.request.GrantGroupAdminAccess
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.grantGroupAdminCall(
    userEmail: String,
    groupId: Long
): NetworkResponse<*, *> {
    // With no stored login response, the function returns an error and makes no network call.
    val loginResponse = prefs.readLoginResponse()
        ?: return ErrorResponse(Throwable("User not logged in."))
    val grantGroupAdminAccess = GrantGroupAdminAccess(
        groupId,
        userEmail,
        loginResponse.email,
        loginResponse.licenceKey
    )
    return api.grantGroupAdmin(grantGroupAdminAccess)
        ?: ErrorResponse(Throwable("User not logged in."))
}
