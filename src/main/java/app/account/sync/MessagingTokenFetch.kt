/*
 * Gets the push messaging token as a suspend call by turning a callback-based task into a
 * coroutine. When Google Play services are available, a completion listener is registered on the
 * main-thread executor and resumes the coroutine through ResultCallback. Otherwise the coroutine
 * resumes at once with an empty string.
 */
package app.account.sync

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.TaskExecutors
import app.data.MessagingStore
import app.device.BaseApplication
import app.support.ResultCallback
import app.support.TokenListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun MessagingStore.messagingTokenFetch(): String {
    // The coroutine stays suspended until something resumes cont, and suspendCoroutine offers no
    // cancellation hook.
    return suspendCoroutine { cont ->
        val needsFcm = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(application as BaseApplication) == ConnectionResult.SUCCESS
        if (needsFcm) {
            messaging.token.addOnCompleteListener(
                TaskExecutors.MAIN_THREAD, TokenListener(ResultCallback(cont, 29), 0)
            )
        } else cont.resume("")
    }
}
