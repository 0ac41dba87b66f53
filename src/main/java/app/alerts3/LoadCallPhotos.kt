package app.alerts3

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertPhotosQueryCallable
import app.alerts.AlertUnitDao
import app.email.AlertEventPhotoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the photos taken for one alert unit into the call photos view model and posts them.
 */
class LoadCallPhotos(
    val viewModel: HistoryViewModel,
    val callId: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.photoRepository.delegate as AlertUnitDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertEventPhotoEntity WHERE alertUnitId = ?", 1)
        query.bindLong(1, callId)
        // Kind 4 reads the photo rows as a list.
        @Suppress("UNCHECKED_CAST")
        val photos = CoroutinesRoom.execute(dao.db, false, CancellationSignal(), AlertPhotosQueryCallable(dao, query, 4)) as List<AlertEventPhotoEntity>
        @Suppress("UNCHECKED_CAST")
        (viewModel.photos as ArrayList<Any?>).apply {
            clear()
            addAll(photos)
        }
        viewModel.photosLiveData.value = photos
    }
}
