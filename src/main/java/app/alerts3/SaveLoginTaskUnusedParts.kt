// SaveLoginTask.kt's second task, which only LoginResultCoroutine (another version's login, out of
// the build) calls, as the first commit has it; this file stays out of the build (README).
package app.alerts3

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
