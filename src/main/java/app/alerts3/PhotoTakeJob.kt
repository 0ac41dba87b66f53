package app.alerts3

import androidx.room.CoroutinesRoom
import app.alerts.AlertQueryCallable2
import app.email.AlertEventPhotoEntity
import app.presentation.SuccessResult
import com.gallevio.firehouse.services.database.AppDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores a photo taken on the alert screen for the alert unit, then tells the screen.
 */
class PhotoTakeJob(
    val timestamp: Long,
    val path: String,
    val viewModel: AlertViewModel2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val photo = AlertEventPhotoEntity(timestamp, path)
        withContext(Dispatchers.IO) {
            val dao = AppDatabase.database().alertUnitDao()
            // The entity is built only on a fresh start, because on resume the insert has already
            CoroutinesRoom.execute(dao.database, true, AlertQueryCallable2(6, dao, photo))
        }
        // A failing analytics call is handed to FirebaseCrashlytics instead of propagating, so the
        // message below is still posted.
        try {
            viewModel.firebaseAnalytics.logEvent("photo_take", null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Posted only after the insert completes, whether directly or on resume.
        viewModel.stateLiveData.value = SuccessResult(2131952049)
    }
}
