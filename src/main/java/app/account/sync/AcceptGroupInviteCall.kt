/*
 * Sends an invite-code acceptance for the logged-in user, built from the code plus that user's
 * email and licence key.
 */
package app.account.sync

import app.account.AccountStore
import app.network.ErrorResponse
import com.gallevio.firehouse.model.network.request.AcceptGroupInviteRequest
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.acceptGroupInviteCall(code: String): NetworkResponse<*, *> {
    // With no stored user, no request is sent and an error response is returned instead.
    val response = getLoggedInUser(preferences) ?: return ErrorResponse(Throwable("User not logged in."))
    val request = AcceptGroupInviteRequest(
        code,
        response.email,
        response.licenceKey,
    )

    return api.acceptGroupInvite(request) ?: ErrorResponse(Throwable("User not logged in."))
}
