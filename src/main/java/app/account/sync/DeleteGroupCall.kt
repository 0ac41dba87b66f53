/*
 * Asks the api to delete the group with the given id, adding the stored login's email and licence
 * key to the request.
 */
package app.account.sync

import app.account.AccountStore
import app.network.ErrorResponse
import app.util.readLoginResponse
import com.gallevio.firehouse.model.network.request.DeleteGroupRequest
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.deleteGroupCall(
    groupId: Long
): NetworkResponse<*, *> {
    val loginResponse = prefs.readLoginResponse()
        ?: return ErrorResponse(Throwable("User not logged in."))
    val deleteGroupRequest = DeleteGroupRequest(
        groupId,
        loginResponse.email,
        loginResponse.licenceKey
    )
    // A null api result also becomes an ErrorResponse, so the caller always gets a non-null
    // response.
    return api.deleteGroup(deleteGroupRequest) ?: ErrorResponse(Throwable("User not logged in."))
}
