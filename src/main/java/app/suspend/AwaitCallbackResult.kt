/*
 * Suspends the caller until the store's remote config fetch-and-activate task completes, then
 * resumes with whether that task succeeded.
 */
package app.suspend

import app.data.AlertStore
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AlertStore.awaitOnCallbackResult(): Boolean =
    suspendCancellableCoroutine { continuation ->
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            continuation.resume(task.isSuccessful)
        }
    }
