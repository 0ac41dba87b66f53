package app.alerts3

import app.alerts2.SaveMessageCoroutine
import app.email.AlertSmsProfileEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProfileLoadCoroutine(
    profile: AlertSmsProfileEntity,
    profileRepository: ProfileRepository
) {
    val insertedId = withContext(Dispatchers.IO) {
        SaveMessageCoroutine(profile)
    }
    
    // A null id leaves the profile unchanged and posts no event.
    insertedId?.let { id ->
        profile.profileId = id
        // For example, id 7 gives my_profile_7.
        profile.profileUniqueName = "my_profile_${id}"
        profileRepository.profileEvents.value = profile
    }
}
