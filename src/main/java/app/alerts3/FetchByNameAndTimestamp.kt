/*
 * Sends one of three group-membership requests for a phone number and a timestamp on the IO
 * dispatcher and returns that request's NetworkResponse. The request is chosen by kind.
 */
package app.alerts3

import app.account.sync.deleteUserFromGroupCall
import app.account.sync.grantGroupAdminCall
import app.account.sync.inviteUserToGroupCall
import com.gallevio.firehouse.network.NetworkResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchByNameAndTimestamp(
    private val owner: GroupsViewModel,
    private val phone: String,
    private val timestamp: Long,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> NetworkResponse<*, *> {
    override suspend fun invoke(): NetworkResponse<*, *> {
        val dispatcher = Dispatchers.IO
        val appRepository = owner.userRepository


        // kind 0 removes the user and 1 grants admin rights; any other value, such as 2 or -1,
        // sends an invite.
        return when (kind) {
            0 -> withContext(dispatcher) {
                appRepository.deleteUserFromGroupCall(phone, timestamp)
            }

            1 -> withContext(dispatcher) {
                appRepository.grantGroupAdminCall(phone, timestamp)
            }

            else -> withContext(dispatcher) {
                // This call takes its arguments in the opposite order from the other two:
                // timestamp first, then phone.
                appRepository.inviteUserToGroupCall(timestamp, phone)
            }
        }
    }
}
