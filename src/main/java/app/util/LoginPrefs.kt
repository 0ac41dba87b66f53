package app.util

import android.content.SharedPreferences
import com.gallevio.firehouse.model.network.response.LoginResponse
import com.google.gson.Gson

/**
 * The stored login: the last LoginResponse, kept as JSON under "user" (SaveLoginResponse writes
 * it). Null when nothing is stored or the stored text is not a login.
 */
fun SharedPreferences.readLoginResponse(): LoginResponse? {
    val json = getString("user", null) ?: return null
    return try {
        Gson().fromJson(json, LoginResponse::class.java)
    } catch (e: RuntimeException) {
        null
    }
}
