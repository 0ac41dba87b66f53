/*
 * Asks the api to create a group with the given name and description, adding the stored login's
 * email and licence key to the request.
 */
package app.account.sync

import app.account.AccountStore
import app.network.ErrorResponse
import app.util.readLoginResponse
import com.gallevio.firehouse.model.network.request.CreateGroupRequest
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.createGroupCall(
    groupName: String,
    groupDescription: String
): NetworkResponse<*, *> {
    // Without a stored login response, an error is returned before any request is sent.
    val loginResponse = prefs.readLoginResponse()
        ?: return ErrorResponse(Throwable("User not logged in."))
    val createGroupRequest = CreateGroupRequest(
        groupName,
        groupDescription,
        loginResponse.email,
        loginResponse.licenceKey
    )
    return api.createGroup(createGroupRequest) ?: ErrorResponse(Throwable("User not logged in."))
}
