/*
 * Sends the given email and password to api.signIn; it needs no stored login and passes a null
 * result straight to the caller.
 */
package app.account.sync

import app.account.AccountStore
import com.gallevio.firehouse.model.network.request.UserRequest
import com.gallevio.firehouse.network.NetworkResponse

suspend fun AccountStore.userSignInCall(
    userEmail: String,
    userPassword: String
): NetworkResponse<*, *>? {
    val userRequest = UserRequest(userEmail, userPassword)
    return api.signIn(userRequest)
}
