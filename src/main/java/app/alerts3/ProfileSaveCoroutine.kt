package app.alerts3

import app.alerts2.DeleteMessageCoroutine
import app.email.AlertSmsProfileEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProfileSaveCoroutine(
    profile: AlertSmsProfileEntity,
    profileRepository: ProfileRepository
) {
    withContext(Dispatchers.IO) {
        DeleteMessageCoroutine(profile)
    }
    
    // Posts only after the IO call completes, on the caller's dispatcher.
    profileRepository.profileEvents.value = profile
}
