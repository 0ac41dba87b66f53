/*
 * Wraps a group sync as a suspend lambda: the group's profiles are resynced on the IO dispatcher,
 * then the action runs on the main dispatcher.
 */
package app.alerts2

import android.content.Context
import app.email.AlertSmsProfileGroupEntity
import app.ui.fragment.IndexedProviderLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// DialogButtonListener launches it: new SyncMessagesCoroutine(activity, group, action, null).
class SyncMessagesCoroutine(
    private val context: Context,
    private val smsProfileGroup: AlertSmsProfileGroupEntity,
    private val action: IndexedProviderLambda,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    withContext(Dispatchers.IO) {
        syncGroupCoroutine(context, smsProfileGroup)
    }
    // Switching to Main afterwards keeps the action on the main thread and after the database work
    // completes.
    withContext(Dispatchers.Main) {
        action.invoke()
    }
    }
}
