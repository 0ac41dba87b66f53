package app.account

import android.content.SharedPreferences
import android.os.Build
import app.account.sync.SharedPrefsClearContinuation
import app.account.sync.SharedPrefsReadContinuation
import app.account.sync.UserUuidContinuation
import app.api.FirehouseApi
import app.data.MessagingStore
import app.util.readLoginResponse as readStoredLogin
import com.gallevio.firehouse.model.network.response.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The account: the backend API, the stored login and the notification tokens. The login ("user")
 * and the device uuid ("user_uuid") live in the secure preferences (primaryPrefs); the plain
 * default preferences (secondaryPrefs) held them in older versions, and migrateUser moves them.
 * The calls themselves are the extension functions in app.account.sync.
 */
class AccountStore(
    val api: FirehouseApi,
    @JvmField val secondaryPrefs: SharedPreferences,
    @JvmField val primaryPrefs: SharedPreferences,
    val messagingStore: MessagingStore
) {

    /** The preferences that hold the stored login. */
    val preferences: SharedPreferences
        get() = primaryPrefs

    val prefs: SharedPreferences
        get() = primaryPrefs

    fun SharedPreferences.readLoginResponse(): LoginResponse? = readStoredLogin()

    fun SharedPreferences.saveUserUuid(uuid: String): Boolean =
        edit().putString("user_uuid", uuid).commit()

    fun getLoggedInUser(preferences: SharedPreferences): LoginResponse? = preferences.readLoginResponse()

    fun getLoginResponse(): LoginResponse? = primaryPrefs.readLoginResponse()

    /** Sent with the licence check and the login, shown in the account's device sessions. */
    fun deviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchLogin(): LoginResponse? =
        withContext(Dispatchers.IO, SharedPrefsReadContinuation(this, null) as suspend CoroutineScope.() -> LoginResponse?)

    /** Forgets the stored login and device uuid in both preference sets. */
    @Suppress("UNCHECKED_CAST")
    suspend fun logout() {
        withContext(Dispatchers.IO, SharedPrefsClearContinuation(this, null) as suspend CoroutineScope.() -> Any?)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun userUuid(): String =
        withContext(Dispatchers.IO, UserUuidContinuation(this, null) as suspend CoroutineScope.() -> String)

    /**
     * Moves the login and uuid that older versions kept in the plain preferences into the
     * secure ones, key by key; a key already set in the secure preferences is kept. The plain
     * copy is removed once the secure preferences hold the key.
     * PrefsContinuation is this function's continuation.
     */
    suspend fun load(): Any? {
        for (key in listOf("user", "user_uuid")) {
            val value = secondaryPrefs.getString(key, null) ?: continue
            withContext(Dispatchers.IO) {
                if (primaryPrefs.getString(key, null) != null || primaryPrefs.edit().putString(key, value).commit()) {
                    secondaryPrefs.edit().remove(key).commit()
                }
            }
        }
        return null
    }

    suspend fun migrateUser() {
        load()
    }
}
