package app.alerts3

import app.alerts2.saveMessageCoroutine
import app.email.AlertSmsProfileEntity
import com.gallevio.firehouse.VyjezdSMS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Stores a new profile, names it (and its picture) after its new row id and hands it to the screen
 * through the view model's state.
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
            // The screen stored a new profile's picture as thumb_0, before it had an id: the file and
            // the row take the id, the name the profile screen reads the picture back by.
            val files = VyjezdSMS.getAppContext().filesDir
            if (profile.profileImage == "thumb_0" && File(files, "thumb_0").renameTo(File(files, "thumb_$id"))) {
                profile.profileImage = "thumb_$id"
                withContext(Dispatchers.IO) { saveMessageCoroutine(profile) }
            }
            // For example, id 7 gives my_profile_7.
            profile.profileUniqueName = "my_profile_${id}"
            profileRepository.state.value = profile
        }
    }
}
