package app.alerts3

import app.account.sync.DeleteUserFromGroupCall
import app.account.sync.GrantGroupAdminCall
import app.account.sync.InviteUserToGroupCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchByNameAndTimestamp(
    private val owner: GroupsViewModel,
    private val phone: String,
    private val timestamp: Long,
    private val kind: Int
) {
    suspend operator fun invoke(): Any {
        val dispatcher = Dispatchers.IO
        val appRepository = owner.userRepository


        // Kind 0 runs DeleteUserFromGroupCall and kind 1 runs GrantGroupAdminCall. Every other
        // value, including unexpected ones, runs InviteUserToGroupCall. In all cases phone is
        // passed as the contact or name and timestamp as serverId.
        return when (kind) {
            0 -> withContext(dispatcher) {
                val deleteService =
                    DeleteUserFromGroupCall(
                        serverId = timestamp,
                        repo = appRepository,
                        contact = phone
                    )

                deleteService()
            }

            1 -> withContext(dispatcher) {
                val adminService =
                    GrantGroupAdminCall(
                        serverId = timestamp,
                        userRepository = appRepository,
                        userName = phone
                    )

                adminService()
            }

            else -> withContext(dispatcher) {
                val inviteService =
                    InviteUserToGroupCall(
                        serverId = timestamp,
                        userRepository = appRepository,
                        name = phone
                    )

                inviteService()
            }
        }
    }
}
