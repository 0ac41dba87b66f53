package app.alert2

import app.account.sync.checkLicenceCall
import app.account.sync.updateNotificationTokens
import app.account.sync.userGroupsCall
import app.alerts3.SessionViewModel
import com.gallevio.firehouse.network.NetworkResponse
import com.gallevio.firehouse.services.FirebaseCloudMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the user repository task selected by switchState on the IO dispatcher.
class RepositoryLoader(
    private val host: Any,
    // The Java callers pass null here (no continuation of their own).
    completion: Any?,
    private val switchState: Int,
) : suspend () -> NetworkResponse<*, *> {
    override suspend fun invoke(): NetworkResponse<*, *> = load() as NetworkResponse<*, *>

    /**
     * The host must match switchState: the service for 0, a SessionViewModel otherwise (the
     * groups' view model is one); a mismatch throws ClassCastException.
     */
    suspend fun load(): Any? = when (switchState) {
        0 -> {
            val repository = (host as FirebaseCloudMessagingService).config
            // The job runs as the IO block, and its result becomes the return value of load().
            withContext(Dispatchers.IO) { repository.updateNotificationTokens() }
        }

        1 -> {
            val repository = (host as SessionViewModel).userRepository
            withContext(Dispatchers.IO) { repository.checkLicenceCall() }
        }

        else -> {
            val repository = (host as SessionViewModel).userRepository
            withContext(Dispatchers.IO) { repository.userGroupsCall() }
        }
    }
}
