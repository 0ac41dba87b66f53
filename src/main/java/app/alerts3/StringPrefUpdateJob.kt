package app.alerts3

import app.account.sync.logoutSessionJob
import app.alerts3.MainViewModel as AccountViewModel
import app.network.ErrorResponse
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * This is a single-argument job: it takes only the completion. It returns SaveStringsTask's
 * result to its caller instead of the unit value.
 */
class StringPrefUpdateJob(
    val viewModel: AccountViewModel,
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
