/*
 * Sends the current messaging and Pushy tokens with the stored login's email and licence key. It
 * returns an ErrorResponse when no login is stored or the API returns null.
 */
package app.account.sync

import app.account.AccountStore
import com.gallevio.firehouse.model.network.request.UpdateNotificationTokensRequest
import app.network.ErrorResponse
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the current notification tokens of the logged-in user to the server. */
public suspend fun AccountStore.updateNotificationTokens(): NetworkResponse<*, *> {

  val loginResponse = getLoginResponse()
  val pushyToken = messagingStore.pushyToken()

  // The messaging token fetch is moved to the IO dispatcher, while the Pushy token is read on the
  // caller's context.
  val firebaseToken = withContext(
      context = Dispatchers.IO,
      block = { messagingStore.messagingTokenFetch() },
  )

  if (loginResponse == null) {
    return ErrorResponse(Throwable("User not logged in."))
  }

  val credentials = UpdateNotificationTokensRequest(
      loginResponse.email,
      loginResponse.licenceKey,
      firebaseToken,
      pushyToken
  )

  return api.updateNotificationTokens(credentials = credentials) ?: ErrorResponse(
      Throwable("User not logged in.")
  )
}
