package app.data

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import me.pushy.sdk.Pushy

/**
 * The two push channels' device tokens, sent to the backend at login, registration and token
 * sync: Firebase's (messagingTokenFetch in app.account.sync) and Pushy's.
 */
class MessagingStore(
    val application: Context,
    val store: Any?,
    val messaging: FirebaseMessaging
) {

    /** This device's Pushy token; Pushy hands out the same token on every call. */
    fun pushyToken(): String = Pushy.register(application)
}
