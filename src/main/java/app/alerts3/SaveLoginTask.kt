package app.alerts3

import com.gallevio.firehouse.model.network.response.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SaveLoginTask(owner: LoginViewModel, response: LoginResponse?, token: String): Any? {
    // A null response stores empty strings for email, licence key and access token.
    val email = response?.getEmail() ?: ""
    val licenseKey = response?.getLicenceKey() ?: ""
    val accessToken = response?.getAccessToken() ?: ""
    val storage = owner.accountRepository
    return withContext(Dispatchers.IO) {
        storage.saveLogin(email, licenseKey, token, accessToken)
    }
}

/**
 * No access token is saved, unlike SaveLoginTask, and token comes before response here.
 */
internal suspend fun SaveCredentialsTask(owner: LoginViewModel, token: String, response: LoginResponse?): Any? {
    val email = response?.getEmail() ?: ""
    val licenseKey = response?.getLicenceKey() ?: ""
    val storage = owner.accountRepository
    return withContext(Dispatchers.IO) {
        storage.saveCredentials(email, licenseKey, token)
    }
}
