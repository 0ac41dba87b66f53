package app.alerts3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run when the groups request answers that the account is blocked or its use not allowed (4, 6):
 * the account's settings are cleared, then the stored login.
 */
internal class RunSyncSteps(
    private val owner: GroupsViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The settings step finishes before the user repository sync starts.
        owner.settingsRepository.clearAccountSettings()

        owner.userRepository.logout()
    }
}
