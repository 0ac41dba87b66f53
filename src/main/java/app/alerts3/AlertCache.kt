package app.alerts3

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.email.AlertEventPhotoEntity

/**
 * The call photos view model (HistoryViewModel) under the names the photo jobs use
 * (RefreshSessionList, ClearCachedSessions): units the photos listed, photos the selected ones (by
 * photo id), adapter the photo store, unitsLiveData the list the screen shows.
 */
@Suppress("UNCHECKED_CAST")
internal class AlertCache(viewModel: HistoryViewModel) {
    val units = viewModel.photos as ArrayList<AlertEventPhotoEntity>
    val photos = viewModel.photoItems as SparseArray<AlertEventPhotoEntity>
    val adapter = viewModel.photoRepository
    val unitsLiveData = viewModel.photosLiveData as MutableLiveData<Any?>
    // The last photo left; this version of the screen (a pager of all photos) does not show it.
    val lastLiveData = MutableLiveData<AlertEventPhotoEntity?>()
}

