/*
 * Ends one session by sending its id with the email and licence key, returning the API's possibly
 * null response.
 */
package app.account.sync

import app.account.AccountStore
import com.gallevio.firehouse.model.network.request.LogoutSessionRequest
import com.gallevio.firehouse.network.NetworkResponse

/** Logs out a specific session. */
public suspend fun AccountStore.logoutSessionJob(
  email: String,
  licenceKey: String,
  sessionId: String,
): NetworkResponse<*, *>? {
  val credentials = LogoutSessionRequest(
    email,
    licenceKey,
    sessionId
  )
  return api.logoutSession(credentials)
}
