package ui.layout

import android.app.Application
import app.data.AlertStore
import app.email.Coordinates
import app.location.LocationTimeoutCoroutine
import app.location.SuggestionType
import app.location.SuggestionsCoroutine
import app.presentation.LocationItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maps.MapsApi

/**
 * The alert screen's place source: the device location and the place suggestions of the map
 * search API for a text (its key comes from remote config, settings).
 */
class ActivityBinding(
    @JvmField val mapyCzApi: MapsApi,
    @JvmField val settings: AlertStore,
    @JvmField val application: Application
) {
    /**
     * The device location, or null when none comes within the timeout or it cannot be asked for.
     */
    suspend fun currentLocation(): Coordinates? = try {
        withContext(Dispatchers.IO) { LocationTimeoutCoroutine(this@ActivityBinding).invoke(this) }
    } catch (e: Exception) {
        null
    }

    suspend fun getCurrentLocation(): Coordinates? = currentLocation()

    /**
     * Places matching the text: searchType 1 looks for regions (towns, streets), anything else
     * for coordinates.
     */
    suspend fun search(text: String, searchType: Int): List<LocationItem> = try {
        withContext(Dispatchers.IO) {
            SuggestionsCoroutine(this@ActivityBinding, text, if (searchType == 1) SuggestionType.REGIONAL else SuggestionType.COORDINATE).invoke(this)
        }
    } catch (e: Exception) {
        emptyList()
    }
}
