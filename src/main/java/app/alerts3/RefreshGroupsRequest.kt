package app.alerts3

import app.account.sync.userGroupsCall
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request of the groups reload (RefreshGroupsCoroutine): the logged-in user's groups, fetched
 * on the IO dispatcher.
 */
class RefreshGroupsRequest(
    private val viewModel: SessionViewModel
) : suspend () -> NetworkResponse<*, *> {

    override suspend fun invoke(): NetworkResponse<*, *> {
        val repository = viewModel.userRepository
        return withContext(Dispatchers.IO) { repository.userGroupsCall() }
    }
}
