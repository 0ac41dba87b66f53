package app.alerts3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert2.RepositoryLoader
import app.dispatch.ActionDispatcher
import app.email.ErrorMessage
import app.email.UiEvent
import app.network.flow.SaveLoginResponse
import app.user.AccountStore
import com.google.android.gms.internal.measurement.K1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.gallevio.firehouse.model.network.response.BaseResponse
import com.gallevio.firehouse.model.network.response.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

abstract class SessionViewModel(
    val userRepository: AccountStore,
    val settingsRepository: K1_2,
    val firebaseAnalytics: FirebaseAnalytics,
    autoLoadSuggestions: Boolean = true,
    migrateAccounts: Boolean = false
) : ViewModel() {

    val events = MutableLiveData<UiEvent>()
    val busy = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Pair<LoginResponse?, BaseResponse?>>()

    init {
        // Migrate the user once; the flag is kept in preferences
        if (migrateAccounts) {
            viewModelScope.launch {
                // The flag is checked before migrating and written only after migrateUser returns,
                // so a migration that throws is tried again on the next launch.
                if (userRepository.prefs.getBoolean("user_migrated", false)) return@launch
                userRepository.migrateUser()
                userRepository.prefs.edit().putBoolean("user_migrated", true).apply()

                // Refresh the login once migrated
                refreshIfStale(this)
            }
        }

        if (autoLoadSuggestions) {
            viewModelScope.launch(block = SuggestionsLoader(this@SessionViewModel, null))
        }
    }

    private suspend fun refreshIfStale(scope: CoroutineScope) {
        // A refresh within the last five minutes only reloads the stored login
        val delta = System.currentTimeMillis() - lastRefreshTime
        // A refresh within the last five minutes (boundary included) makes no network call and
        // only republishes the stored login.
        if (delta <= TimeUnit.MINUTES.toMillis(5)) { performLogin(); return }

        val user = userRepository.fetchLogin()
        if (user != null) {
            RepositoryLoader.load(
                scope,
                call = {
                    userRepository.submitApi2(it)
                }, onSuccess = {
                    if (it.responseResult != 0) {
                        // A non-zero result logs the user out before loginResult is set, so the
                        // published login is whatever fetchLogin returns after logout.
                        settingsRepository.K()
                        userRepository.logout()
                        events.value = UiEvent(message = ErrorMessage(message = it.responseDescription))
                        loginResult.value = Pair(userRepository.fetchLogin(), it)
                    } else {
                        // The response is saved on the IO dispatcher before loginResult is set, so
                        // fetchLogin on the next line reads the saved login.
                        withContext(Dispatchers.IO, SaveLoginResponse(it, userRepository.preferences, null))

                        loginResult.value = Pair(userRepository.fetchLogin(), it)
                        // Only a successful refresh moves the timestamp, so a rejected or failed
                        // call leaves the next refresh free to hit the network.
                        lastRefreshTime = System.currentTimeMillis()
                    }
                }, onFailure = ActionDispatcher(this, 22)
            )
        } else performLogin()
    }

    fun performLogin() {
        viewModelScope.launch {
            val user = userRepository.fetchLogin()
            if (user != null) {
                // A stored login publishes result 0; no stored login publishes a null user with
                // result 6.
                loginResult.value = Pair(user, BaseResponse(result = 0))
            } else loginResult.value = Pair(user, BaseResponse(result = 6))
        }
    }

    fun hideLoading() {
        busy.value = false
    }

    fun showLoading() {
        busy.value = true
    }
}
