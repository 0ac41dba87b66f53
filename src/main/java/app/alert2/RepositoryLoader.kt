package app.alert2

import app.account.sync.CheckLicenceCall
import app.account.sync.UpdateNotificationTokensJob
import app.account.sync.UserGroupsCall
import app.alerts3.SessionViewModel
import app.alerts3.UserRepositoryHost
import com.gallevio.firehouse.services.FirebaseCloudMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the user repository task selected by switchState on the IO dispatcher.
internal class RepositoryLoader(
    private val switchState: Int,
    private val host: Any
) {
    /**
     * The host must match switchState: the service for 0, SessionViewModel for 1,
     * UserRepositoryHost otherwise; a mismatch throws ClassCastException.
     */
    suspend fun load(): Any? = when (switchState) {
        0 -> {
            val repository = (host as FirebaseCloudMessagingService).userRepository
            // The job runs as the IO block, and its result becomes the return value of load().
            withContext(Dispatchers.IO, UpdateNotificationTokensJob(repository))
        }

        1 -> {
            val repository = (host as SessionViewModel).userRepository
            withContext(Dispatchers.IO, CheckLicenceCall(repository))
        }

        else -> {
            val repository = (host as UserRepositoryHost).store
            withContext(Dispatchers.IO, UserGroupsCall(repository))
        }
    }
}
