/*
 * Builds a leave-group request from the stored login's email and licence key and sends it through
 * the account's API. It returns an ErrorResponse when no login is stored or the API returns null.
 */
package app.account.sync

import app.account.AccountStore
import com.gallevio.firehouse.model.network.request.LeaveGroupRequest
import app.network.ErrorResponse
import com.gallevio.firehouse.network.NetworkResponse

/** Removes the user from a group. Body carries the stored credentials. */
public suspend fun AccountStore.leaveGroup(
  groupId: Long
): NetworkResponse<*, *> {

    val loginResponse = preferences.readLoginResponse()
  ?: return ErrorResponse(Throwable("User not logged in."))

  val credentials = LeaveGroupRequest(
      groupId,
      loginResponse.email,
      loginResponse.licenceKey,
  )
  return api.leaveGroup(credentials) ?: ErrorResponse(Throwable("User not logged in."))
}
