/*
 * Holds the LiveData the login screen observes for its login, error, loading, message and profile
 * states. It also has a helper that loads settings and then logs the user out. The login
 * coroutines in this package read userRepository from it and write loadingState. refreshAlerts
 * pairs that logout with clearing loadingState.
 */
package app.alerts3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.account.AccountStore
import app.account.sync.ContextProvider as LoginNavigator
import app.data.AlertStore
import app.email.UiEvent
import app.email.UpdateApp
import com.gallevio.firehouse.model.network.response.BaseResponse
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse
import com.google.android.gms.internal.measurement.ValuePair
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val repository: AlertStore,
    val navigator: LoginNavigator,
    userRepository: AccountStore,
    settingsRepository: ValuePair,
    firebaseAnalytics: FirebaseAnalytics
) : SessionViewModel(userRepository, settingsRepository, firebaseAnalytics) {

    @JvmField
    val loginState: MutableLiveData<ExtendedUserResponse?> = MutableLiveData()

    @JvmField
    val errorState: MutableLiveData<UpdateApp?> = MutableLiveData()

    @JvmField
    val loadingState: MutableLiveData<Any?> = MutableLiveData()

    @JvmField
    val messageState: MutableLiveData<BaseResponse?> = MutableLiveData()

    @JvmField
    val profileState: MutableLiveData<UiEvent<Any?>?> = MutableLiveData()

    var job: Job? = null

    /**
     * Loads settings first, then logs out. Both calls suspend, so callers resume only after the
     * logout has completed.
     */
    suspend fun awaitAndSave() {
        settingsRepository.loadSettings()
        userRepository.logout()
    }

    companion object {
        /**
         * The account is no longer valid on the server (or has no device session left): it is
         * logged out on this device and the screen told (loadingState), which opens the login.
         */
        @JvmStatic
        suspend fun refreshAlerts(owner: LoginViewModel) {
            owner.awaitAndSave()
            // This uses setValue, so it must run on the main thread.
            owner.loadingState.value = null
        }
    }
}
