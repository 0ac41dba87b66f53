package app.alerts3

import android.content.SharedPreferences
import app.network.flow.SaveLoginResponse
import com.google.android.gms.internal.measurement.ValuePair
import com.gallevio.firehouse.model.network.response.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The login screen's answer handler (RequestWithTwoArgsJob): a matching successful login, or
 * result 2, is stored; the answer then goes to the screen (resultLiveData, see ActionDispatcher 9).
 */
class LoginResponseHandlerJob(
    val email: String,
    val viewModel: ProfileViewModel,
    completion: Continuation<*>?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(o: Any?) {
        val viewModel = this.viewModel
        val current: LoginResponse
            current = o as LoginResponse
            val responseEmail = current.email
            // Only a matching successful login or result 2 is stored
            if ((email != responseEmail || current.responseResult != 0) && current.responseResult != 2) {
                viewModel.resultLiveData.value = current
                viewModel.hideLoading()
                return
            }
            // UnassignFcmTask must finish before the login is saved. Label 1 resumes straight into
            // the save.
            val api: ValuePair = viewModel.settingsRepository
            withContext(Dispatchers.IO) { api.clearAccountSettings() }
        val preferences = viewModel.userRepository.preferences as SharedPreferences
        withContext(Dispatchers.IO, SaveLoginResponse(current, preferences, null) as suspend CoroutineScope.() -> Any?)
        // On every path loginResult is posted before finishLoading is called.
        viewModel.resultLiveData.value = current
        viewModel.hideLoading()
    }
}
