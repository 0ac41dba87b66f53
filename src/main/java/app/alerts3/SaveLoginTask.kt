package app.alerts3

import app.account.sync.logoutJob
import com.gallevio.firehouse.model.network.response.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SaveLoginTask(owner: LoginViewModel, response: LoginResponse?, token: String): Any? {
    // A null response sends empty strings for email, licence key and access token.
    val email = response?.getEmail() ?: ""
    val licenseKey = response?.getLicenceKey() ?: ""
    val accessToken = response?.getAccessToken() ?: ""
    val storage = owner.userRepository
    return withContext(Dispatchers.IO) {
        storage.logoutJob(email, licenseKey, token, accessToken)
    }
}
