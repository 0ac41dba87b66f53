/*
 * Sends one of two requests with the same string, chosen by kind. Because the branches produce
 * different types, the result is returned as Any?.
 */
package app.alerts3

import app.account.sync.acceptGroupInviteCall
import com.gallevio.firehouse.model.network.request.ForgottenLicenceKeyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ForgottenLicenceKeyCall(
    private val owner: SessionViewModel,
    private val licenceKey: String,
    private val kind: Int
) {
    suspend operator fun invoke(): Any? {
        val userRepository = owner.userRepository

        return when (kind) {
            0 -> {
                val failsafeService = userRepository.api

                // Only kind 0 reaches this branch. It wraps the key in ForgottenLicenceKeyRequest
                // and calls the api in the caller's context, without switching dispatcher.
                failsafeService.forgottenLicenceKey(
                    ForgottenLicenceKeyRequest(licenceKey)
                )
            }

            else -> withContext(Dispatchers.IO) {
                // Every kind other than 0 passes the same string to acceptGroupInviteCall, on the
                // IO dispatcher.
                userRepository.acceptGroupInviteCall(licenceKey)
            }
        }
    }
}
