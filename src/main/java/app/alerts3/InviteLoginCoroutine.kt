package app.alerts3

import app.account.sync.acceptGroupInviteCall
import app.email.GroupInvite
import com.gallevio.firehouse.R
import com.gallevio.firehouse.model.network.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import response.Success
import kotlin.coroutines.Continuation

/**
 * The splash screen's answer to a group invite opened from its notification: accepts the invite
 * with the token, then posts a GroupInvite event (the server's description, or the connection
 * error when no answer came) for the same notification id.
 */
class InviteLoginCoroutine(
    private val viewModel: SplashViewModel,
    private val token: String,
    private val notificationId: Int,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    private val body: suspend CoroutineScope.() -> Unit = {
        val response = viewModel.repository.acceptGroupInviteCall(token)
        val baseResponse = (response as? Success)?.data as? BaseResponse
        viewModel.events.value = if (baseResponse != null) {
            GroupInvite(notificationId, baseResponse.responseDescription, null, 8)
        } else {
            GroupInvite(notificationId, null, R.string.err_failed_to_connect_to_server, 4)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, completion)
}
