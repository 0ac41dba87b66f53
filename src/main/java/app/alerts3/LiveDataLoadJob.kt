package app.alerts3

import app.email.AlertSmsProfileEntity
import com.gallevio.firehouse.services.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the profiles of the bundled group the view model shows (alert) into liveState.
 */
class LiveDataLoadJob(
    val viewModel: AlertViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = viewModel.liveState
        val settings = viewModel.alert
        val outcome = withContext(Dispatchers.IO) {
            // The group comes from the bundled list, which holds no stored id: the stored group of
            // the same unique name gives it (the group sync looks it up the same way).
            val stored = settings?.let { AppDatabase.database().alertProfileDao().getGroupByUniqueName(it.groupUniqueName) }
            // Without settings the group id falls back to 0L, and profiles are still loaded for
            // that id.
            val groupId = stored?.groupId ?: (if (settings != null) settings.groupId else 0L)
            @Suppress("UNCHECKED_CAST")
            val all = AppDatabase.database().alertProfileDao().getAllAlerts().first() as List<AlertSmsProfileEntity>
            all.filter { it.profileGroupId == groupId }
        }
        target.value = outcome
    }
}
