/*
 * Gathers the messaging token, the Pushy token and a persistent device UUID. It then sends them
 * with the credentials and device info in one login request.
 */
package app.account.sync

import app.account.AccountStore
import com.gallevio.firehouse.model.network.request.LoginRequest
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

public suspend fun AccountStore.loginJob(
  email: String,
  password: String
): NetworkResponse<*, *> {

  val registrationToken = withContext(Dispatchers.IO) {
    messagingStore.messagingTokenFetch()
  }

  val pushyToken = messagingStore.pushyToken()

  // Reuse the stored device UUID, or create and store a new one.
  val accountUuid = preferences.getString(
  "user_uuid", null
  )
  ?: UUID.randomUUID().toString().also {
    // The UUID is saved only when none was stored, so later logins send the same value.
    withContext(Dispatchers.IO) {
      preferences.saveUserUuid(it)
    }
  }

  // The password is sent in the request's licenceKey field.
  return api.login(
    credentials = LoginRequest(
        email = email,
        licenceKey = password,
        userUUID = accountUuid,
        firebaseToken = registrationToken,
        pushyToken = pushyToken,
        deviceInfo = deviceInfo(),
    ),
  )
}
