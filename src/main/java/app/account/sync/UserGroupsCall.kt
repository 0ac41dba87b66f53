/*
 * Requests the groups of the stored login from the api, identifying the user only by email and
 * licence key.
 */
package app.account.sync

import app.account.AccountStore
import app.network.ErrorResponse
import app.util.readLoginResponse
import com.gallevio.firehouse.model.network.request.UserGroupsRequest
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.userGroupsCall(): NetworkResponse<*, *> {
    val loginResponse = prefs.readLoginResponse()
        ?: return ErrorResponse(Throwable("User not logged in."))
    val userGroupsRequest = UserGroupsRequest(
        loginResponse.email,
        loginResponse.licenceKey
    )
    // A null api result becomes an ErrorResponse, keeping the return value non-null.
    return api.userGroups(userGroupsRequest) ?: ErrorResponse(Throwable("User not logged in."))
}
