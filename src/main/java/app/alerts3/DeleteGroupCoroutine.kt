package app.alerts3

import app.network.ApiCalls
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes a group from the groups screen: loading is shown, the delete request (FetchByTimestamp
 * kind 0) runs, the answer goes to HandleBaseResponse (the list is reloaded on success) and a
 * failure to GroupsApiErrorHandler.
 */
class DeleteGroupCoroutine(
    private val viewModel: GroupsViewModel,
    private val groupId: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        ApiCalls.launchRequest(
            scope,
            FetchByTimestamp(viewModel, groupId, null, 0),
            HandleBaseResponse(viewModel, null) as suspend (Any?) -> Unit,
            GroupsApiErrorHandler(viewModel, 3) as (String) -> Unit
        )
    }
}
