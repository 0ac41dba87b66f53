package app.alerts3

import app.account.sync.acceptGroupInviteCall
import app.email.GroupInvite
import app.network.ApiCalls
import com.gallevio.firehouse.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * The splash screen's answer to a group invite opened from its notification: accepts the invite
 * with the token; the server's answer becomes a GroupInvite event for the same notification id
 * (ErrorMessageContinuation), a failed call one with the connection error.
 */
class InviteLoginCoroutine(
    private val viewModel: SplashViewModel,
    private val token: String,
    private val notificationId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ApiCalls.launchRequest(
            scope,
            { viewModel.repository.acceptGroupInviteCall(token) },
            ErrorMessageContinuation(viewModel, notificationId, null) as suspend (Any?) -> Unit,
            // A Lambda, as the error forwarders take their callback; it gets an ApiNetworkError.
            object : Lambda<Unit>(1), (Any?) -> Unit {
                override fun invoke(error: Any?) {
                    viewModel.events.value = GroupInvite(notificationId, null, R.string.err_failed_to_connect_to_server, 4)
                }
            }
        )
    }
}
