/*
 * Passes a timestamp to one of two group requests, deleteGroupCall or leaveGroup, on the IO
 * dispatcher. The choice is made by kind, and the request's NetworkResponse is returned.
 */
package app.alerts3

import app.account.sync.deleteGroupCall
import app.account.sync.leaveGroup
import com.gallevio.firehouse.network.NetworkResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchByTimestamp(
    private val owner: GroupsViewModel,
    private val timestamp: Long,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> NetworkResponse<*, *> {
    override suspend fun invoke(): NetworkResponse<*, *> {
        val userRepository = owner.userRepository

        // Only kind 0 deletes. Every other value, for example 1 or 5, leaves the group.
        return when (kind) {
            0 -> {
                val dispatcher = Dispatchers.IO

                withContext(dispatcher) {
                    userRepository.deleteGroupCall(timestamp)
                }
            }

            else -> {
                val dispatcher = Dispatchers.IO

                withContext(dispatcher) {
                    userRepository.leaveGroup(timestamp)
                }
            }
        }
    }
}
