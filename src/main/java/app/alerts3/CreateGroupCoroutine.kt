package app.alerts3

import app.account.sync.createGroupCall
import app.network.ApiCalls
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Creates a group from the groups screen's sheet: loading is shown, the group (the name, and the
 * sheet's second field as its e-mail) is created on the server, the answer goes to
 * HandleBaseResponse (the list is reloaded on success) and a failure to GroupsApiErrorHandler.
 */
class CreateGroupCoroutine(
    private val viewModel: GroupsViewModel,
    private val groupName: String,
    private val groupEmail: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        val repository = viewModel.userRepository
        ApiCalls.launchRequest(
            scope,
            // createGroupCall's first argument is the request's groupEmail, its second the groupName
            { withContext(Dispatchers.IO) { repository.createGroupCall(groupEmail, groupName) } as NetworkResponse<*, *> },
            HandleBaseResponse(viewModel, null) as suspend (Any?) -> Unit,
            GroupsApiErrorHandler(viewModel, 3) as (String) -> Unit
        )
    }
}
