package app.alerts3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.account.sync.LoginNavigator
import com.google.android.gms.internal.measurement.K1_2
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job

/**
 * The LiveData fields are fed by the login coroutines; loadingState returns to null once login
 * data is persisted.
 */
class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: AlertStore,
    val navigator: LoginNavigator,
    userRepository: AccountStore,
    settingsRepository: K1_2,
    firebaseAnalytics: FirebaseAnalytics
) : SessionViewModel(userRepository, settingsRepository, firebaseAnalytics) {

    val loginState: MutableLiveData<LoginResult?> = MutableLiveData()

    val errorState: MutableLiveData<LoginResult?> = MutableLiveData()

    val loadingState: MutableLiveData<LoginResult.Loading?> = MutableLiveData()

    val messageState: MutableLiveData<LoginResultHandler?> = MutableLiveData()

    val profileState: MutableLiveData<ProfileResponse<String>?> = MutableLiveData()

    var job: Job? = null

    /**
     * Settings load first, then the user repository persists. Each call suspends in turn, so
     * persist never starts before settings finish.
     */
    suspend fun awaitAndSave() {
        settingsRepository.loadSettings()
        userRepository.persist()
    }
}
