/*
 * Asks the api to remove a user, identified by email, from a group, sending the stored login's
 * email and licence key with the request.
 */
package app.account.sync

import app.account.AccountStore
import app.network.ErrorResponse
import app.util.readLoginResponse
import com.gallevio.firehouse.model.network.request.DeleteUserFromGroupRequest
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.deleteUserFromGroupCall(
    userEmail: String,
    groupId: Long
): NetworkResponse<*, *> {
    val loginResponse = prefs.readLoginResponse()
        ?: return ErrorResponse(Throwable("User not logged in."))
    // groupId comes before userEmail here, the reverse of this function's parameter order.
    val deleteUserFromGroupRequest = DeleteUserFromGroupRequest(
        groupId,
        userEmail,
        loginResponse.email,
        loginResponse.licenceKey
    )
    return api.deleteUserFromGroup(deleteUserFromGroupRequest)
        ?: ErrorResponse(Throwable("User not logged in."))
}
