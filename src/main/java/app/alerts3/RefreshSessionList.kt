/*
 * Reloads the cached unit list from LoadAlertUnitPhotos on the IO dispatcher for a timestamp. It
 * replaces the cache's units with the result and publishes them.
 */
package app.alerts3

import app.account.sync.LoadAlertUnitPhotos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshSessionList(
    private val owner: AlertCache,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        val dispatcher = Dispatchers.IO
        val photosResult = withContext(dispatcher) {
            val getPhotosService =
                LoadAlertUnitPhotos(unit = owner.adapter, timestamp = timestamp.toInt())
            getPhotosService()
        }

        // A null result leaves both the cached units and the LiveData untouched.
        photosResult ?: return

        val units = owner.units

        units.clear()

        units.addAll(photosResult)

        // An empty result still clears the units but leaves lastLiveData at its previous value.
        if (units.isNotEmpty()) {
            owner.lastLiveData.setValue(photosResult.last())
        }

        owner.unitsLiveData.setValue(photosResult)
    }

}
