package app.alerts3

import app.email.AlertSmsProfileEntity
import com.gallevio.firehouse.services.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the user's own SMS profiles (those not bundled with a group) into the list view model.
 */
class PublishStatusTask(val owner: ListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = owner.liveState
        // Loaded on IO; publishing happens after switching back to the caller's context.
        val status = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val all = AppDatabase.database().alertProfileDao().getAllAlerts().first() as List<AlertSmsProfileEntity>
            all.filter { !it.isInternalProfile() }
        }
        liveData.value = status
    }
}
