package app.alerts3

import app.account.sync.loginJob
import app.account.sync.logoutSessionJob
import app.account.sync.userSignInCall
import app.network.ErrorResponse
import com.gallevio.firehouse.network.NetworkResponse
import kotlin.coroutines.Continuation

/**
 * The backend request of a screen's job, run by ApiCalls.execute; index picks the call.
 * 0: log in with the e-mail and licence key typed on the login screen (RequestWithTwoArgsJob).
 * 2: fetch the account named by e-mail and licence key, with its device sessions (RequestWithArgsJob).
 * 3: log out the device session first (its uuid) of the stored login's account (UserSessionJob).
 * The two-argument form fetches the account of the stored login (UserLoadJob, the account screen).
 */
class ApiRequestJob(
    private val viewModel: SessionViewModel,
    private val first: String?,
    private val second: String?,
    completion: Continuation<*>?,
    private val index: Int
) : suspend () -> NetworkResponse<*, *> {

    constructor(viewModel: LoginViewModel, completion: Continuation<*>?) : this(viewModel, null, null, completion, -1)

    override suspend fun invoke(): NetworkResponse<*, *> {
        val store = viewModel.userRepository
        return when (index) {
            0 -> store.loginJob(first ?: "", second ?: "")
            2 -> store.userSignInCall(first ?: "", second ?: "") ?: ErrorResponse(Throwable("No answer."))
            3 -> {
                val login = store.fetchLogin() ?: return ErrorResponse(Throwable("User not logged in."))
                store.logoutSessionJob(login.email, login.licenceKey, first ?: "") ?: ErrorResponse(Throwable("No answer."))
            }
            else -> {
                val login = store.fetchLogin() ?: return ErrorResponse(Throwable("User not logged in."))
                store.userSignInCall(login.email, login.licenceKey) ?: ErrorResponse(Throwable("No answer."))
            }
        }
    }
}
