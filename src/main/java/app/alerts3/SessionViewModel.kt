package app.alerts3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.sync.checkLicenceCall
import app.dispatch.ActionDispatcher
import app.email.ErrorMessage
import app.email.UiEvent
import app.network.ApiCalls
import app.network.flow.SaveLoginResponse
import app.account.AccountStore
import com.google.android.gms.internal.measurement.ValuePair
import com.google.firebase.analytics.FirebaseAnalytics
import com.gallevio.firehouse.model.network.response.BaseResponse
import com.gallevio.firehouse.model.network.response.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * When the stored login was last confirmed by the server (0: not yet); one value for the app, so
 * the screens' view models made within five minutes of a confirmation do not check again.
 */
var lastRefreshTime = 0L

abstract class SessionViewModel(
    val userRepository: AccountStore,
    val settingsRepository: ValuePair,
    val firebaseAnalytics: FirebaseAnalytics,
    autoLoadSuggestions: Boolean = true,
    migrateAccounts: Boolean = false
) : ViewModel() {

    /**
     * The form the Java view models call: defaults is the mask of the arguments left at their
     * default (8: autoLoadSuggestions, 16: migrateAccounts).
     */
    constructor(
        userRepository: AccountStore,
        settingsRepository: ValuePair,
        firebaseAnalytics: FirebaseAnalytics,
        autoLoadSuggestions: Boolean,
        defaults: Int
    ) : this(userRepository, settingsRepository, firebaseAnalytics, if (defaults and 8 != 0) true else autoLoadSuggestions, false)

    /** The form the checklist tab's view model calls: migrateAccounts at its default. */
    constructor(
        userRepository: AccountStore,
        settingsRepository: ValuePair,
        firebaseAnalytics: FirebaseAnalytics,
        autoLoadSuggestions: Boolean
    ) : this(userRepository, settingsRepository, firebaseAnalytics, autoLoadSuggestions, false)

    val events = MutableLiveData<UiEvent<*>>()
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
            viewModelScope.launch { SuggestionsLoader(this@SessionViewModel)(this) }
        }
    }

    internal suspend fun refreshIfStale(scope: CoroutineScope) {
        // A refresh within the last five minutes only reloads the stored login
        val delta = System.currentTimeMillis() - lastRefreshTime
        // A refresh within the last five minutes (boundary included) makes no network call and
        // only republishes the stored login.
        if (delta <= TimeUnit.MINUTES.toMillis(5)) { performLogin(); return }

        val user = userRepository.fetchLogin()
        if (user != null) {
            ApiCalls.execute(
                scope,
                request = {
                    userRepository.checkLicenceCall()
                }, onSuccess = { response ->
                    val it = response as LoginResponse
                    if (it.responseResult != 0) {
                        // A non-zero result logs the user out before loginResult is set, so the
                        // published login is whatever fetchLogin returns after logout.
                        settingsRepository.clearAccountSettings()
                        userRepository.logout()
                        events.value = UiEvent(message = ErrorMessage(null, it.responseDescription, null, 5))
                        loginResult.value = Pair(userRepository.fetchLogin(), it)
                    } else {
                        // The response is saved on the IO dispatcher before loginResult is set, so
                        // fetchLogin on the next line reads the saved login.
                        @Suppress("UNCHECKED_CAST")
                        withContext(Dispatchers.IO, SaveLoginResponse(it, userRepository.preferences, null) as suspend CoroutineScope.() -> Any?)

                        loginResult.value = Pair(userRepository.fetchLogin(), it)
                        // Only a successful refresh moves the timestamp, so a rejected or failed
                        // call leaves the next refresh free to hit the network.
                        lastRefreshTime = System.currentTimeMillis()
                    }
                }, onError = ActionDispatcher(this@SessionViewModel, 22)
            )
        } else performLogin()
    }

    fun performLogin() {
        viewModelScope.launch {
            val user = userRepository.fetchLogin()
            if (user != null) {
                // A stored login publishes result 0; no stored login publishes a null user with
                // result 6.
                loginResult.value = Pair(user, BaseResponse(0, 2))
            } else loginResult.value = Pair(user, BaseResponse(6, 2))
        }
    }

    fun hideLoading() {
        busy.value = false
    }

    fun showLoading() {
        busy.value = true
    }
}
