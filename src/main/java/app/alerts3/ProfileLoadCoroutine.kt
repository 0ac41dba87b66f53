package app.alerts3

import app.alerts2.saveMessageCoroutine
import app.email.AlertSmsProfileEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Stores a new profile, names it after its new row id and hands it to the screen through the view
 * model's state.
 */
class ProfileLoadCoroutine(
    val profile: AlertSmsProfileEntity,
    val profileRepository: SimpleViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val insertedId = withContext(Dispatchers.IO) {
            saveMessageCoroutine(profile)
        }

        // A null id leaves the profile unchanged and posts no event.
        insertedId?.let { id ->
            profile.profileId = id
            // For example, id 7 gives my_profile_7.
            profile.profileUniqueName = "my_profile_${id}"
            profileRepository.state.value = profile
        }
    }
}
