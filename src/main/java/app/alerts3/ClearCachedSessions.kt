/*
 * Removes every entity held in the cache's photos collection from its unit list and deletes those
 * entities from storage on the IO dispatcher through DeleteAlertUnitsByIds. Afterwards it
 * republishes the remaining units and the newest remaining unit through the cache's two LiveData.
 */
package app.alerts3

import app.account.sync.DeleteAlertUnitsByIds
import app.email.AlertEventPhotoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearCachedSessions(
    private val owner: AlertCache,
) {
    suspend operator fun invoke() {
        val units = owner.units
        val photos = owner.photos

        val toDeleteUnits: ArrayList<AlertEventPhotoEntity> = ArrayList()

        // Every cached entry is taken out of the unit list and queued for deletion.
        for (unit in 0 until photos.size()) {
            // photos is read by position with valueAt, so the loop walks indexes 0 until size()
            // rather than keys.
            val alert = photos.valueAt(unit)
            toDeleteUnits.add(alert)
            units.remove(alert)
        }

        val dispatcher = Dispatchers.IO

        withContext(dispatcher) {
            val deleteService = DeleteAlertUnitsByIds(unit = owner.adapter, entities = toDeleteUnits)

            deleteService()
        }

        // This runs after withContext has returned to the caller's context, and LiveData.setValue
        // must be called on the main thread, so invoke has to be called from it.
        owner.unitsLiveData.setValue(units)


        // last() throws on an empty list, so an empty list clears lastLiveData to null instead.
        if (units.isNotEmpty()) {
            owner.lastLiveData.setValue(units.last())
        } else {
            owner.lastLiveData.setValue(null)
        }
    }
}
