/*
 * Fetches the messaging and Pushy tokens, then registers the account in one request. The request
 * carries the profile fields, password, tokens and notification choice.
 */
package app.account.sync

import app.account.AccountStore
import com.gallevio.firehouse.model.network.request.RegisterUserRequest
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Creates a new user account. */
public suspend fun AccountStore.registerUserJob(
   firstName: String,
   lastName: String,
   email: String,
   password: String,
   phone: String,
   country: String,
   city: String,
   zipCode: String,
   company: String,
   notificationPreference: Boolean,
): NetworkResponse<*, *>? {

  val regToken = withContext(Dispatchers.IO) {
    messagingStore.messagingTokenFetch()
  }

  val pushToken = messagingStore.pushyToken()

  // Arguments are positional and ordered unlike the parameters (email first, password after
  // company), so any reordering must keep matching the request's constructor.
  val credentials = RegisterUserRequest(
      email,
      firstName,
      lastName,
      phone,
      city,
      zipCode,
      country,
      company,
      password,

      regToken,
      pushToken,
      notificationPreference
  )

  return api.register(credentials = credentials)
}
