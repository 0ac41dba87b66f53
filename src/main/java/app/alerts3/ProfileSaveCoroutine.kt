package app.alerts3

import androidx.room.CoroutinesRoom
import app.alerts.ProfileWriteCallable
import app.email.AlertSmsProfileEntity
import com.gallevio.firehouse.services.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Stores the edits of an existing profile (its row is updated in place), then hands the profile
 * to the screen through the view model's state.
 */
class ProfileSaveCoroutine(
    val profile: AlertSmsProfileEntity,
    val profileRepository: SimpleViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val profileDao = AppDatabase.database().alertProfileDao()
            // true runs the update inside a Room transaction.
            CoroutinesRoom.execute(profileDao.database, true, ProfileWriteCallable(profileDao, profile, 1))
        }

        // Posts only after the IO call completes, on the caller's dispatcher.
        profileRepository.state.value = profile
    }
}
