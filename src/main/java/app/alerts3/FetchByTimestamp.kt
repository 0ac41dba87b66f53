package app.alerts3

import app.account.sync.DeleteGroupCall
import app.account.sync.LeaveGroupJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchByTimestamp(
    private val owner: GroupsViewModel,
    private val timestamp: Long,
    private val kind: Int
) {
    suspend operator fun invoke(): Any {
        val userRepository = owner.userRepository

        // Kind 0 runs DeleteGroupCall and any other value runs LeaveGroupJob. Both run on IO and
        // receive the timestamp as serverId.
        return when (kind) {
            0 -> {
                val dispatcher = Dispatchers.IO

                withContext(dispatcher) {
                    val deleteService =
                        DeleteGroupCall(repo = userRepository, serverId = timestamp)

                    deleteService()
                }
            }

            else -> {
                val dispatcher = Dispatchers.IO

                withContext(dispatcher) {
                    val leaveService =
                        LeaveGroupJob(repo = userRepository, serverId = timestamp)

                    leaveService()
                }
            }
        }
    }
}
