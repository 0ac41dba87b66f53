package app.alerts3

import app.account.sync.logoutSessionJob
import app.network.ErrorResponse
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The request of the session list's logout: the session value (its id) of the account tag (e-mail)
 * and name (licence key) is logged out on the IO dispatcher, and the answer returned to the caller.
 */
class StringPrefUpdateJob(
    val viewModel: MainViewModel,
    val value: String,
    val tag: String,
    val name: String,
    completion: Continuation<*>?
) : suspend () -> NetworkResponse<*, *> {

    override suspend fun invoke(): NetworkResponse<*, *> {
        val repository = viewModel.userRepository
        return withContext(Dispatchers.IO) {
            repository.logoutSessionJob(tag, name, value)
        } ?: ErrorResponse(Throwable("No answer."))
    }
}
