package app.account.sync

import app.account.AccountStore
import com.gallevio.firehouse.model.network.request.LogoutRequest
import com.gallevio.firehouse.network.NetworkResponse

/** Logs out a device session; the token is sent as a bearer token. */
public suspend fun AccountStore.logoutJob(
    email: String,
    licenceKey: String,
    deviceId: String,
    token: String,
): NetworkResponse<*, *>? {

  val credentials = LogoutRequest(
      email,
      licenceKey,
      deviceId
  )
  // The "Bearer " prefix is added here, so callers pass the raw token. A null API result is passed
  // through.
  return api.logout(
      credentials = credentials,
      token = "Bearer $token"
  )
}
