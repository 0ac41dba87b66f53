/*
 * Asks the api to invite the given email to a group, sending the stored login's email and licence
 * key with the invitation.
 */
package app.account.sync

import app.account.AccountStore
import app.network.ErrorResponse
import app.util.readLoginResponse
import com.gallevio.firehouse.model.network.request.InviteUserToGroupRequest
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.inviteUserToGroupCall(
    groupName: Long,
    email: String
): NetworkResponse<*, *> {
    val loginResponse = prefs.readLoginResponse()
        ?: return ErrorResponse(Throwable("User not logged in."))
    val networkRequest = InviteUserToGroupRequest(
        groupName,
        email,
        loginResponse.email,
        loginResponse.licenceKey
    )

    // A null api result is mapped to the same not-logged-in ErrorResponse used when no login is
    // stored.
    return api.inviteUserToGroup(networkRequest)
        ?: ErrorResponse(Throwable("User not logged in."))
}
