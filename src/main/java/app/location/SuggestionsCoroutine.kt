/*
 * Asks the Mapy.cz suggest API for places that match a query. When a current location is known, it
 * is passed as the reference point. The search type chooses the type filter, and the API key is
 * read from remote config. Each returned item that has both latitude and longitude becomes a
 * LocationDetails whose title combines name and region. Items without a position are dropped, and
 * a missing item list yields an empty list.
 */
package app.location

import app.email.Coordinates
import app.presentation.LocationDetails
import app.presentation.LocationItem
import kotlinx.coroutines.CoroutineScope
import ui.layout.ActivityBinding

class SuggestionsCoroutine internal constructor(
        private val context: ActivityBinding,
        private val query: String,
        private val searchType: SuggestionType
) : suspend (CoroutineScope) -> List<LocationItem> {

    override suspend fun invoke(p1: CoroutineScope): List<LocationItem> {
        val location: Coordinates? = context.currentLocation()
        val api = context.mapyCzApi

        val typeFilter: String = when (searchType) {
            SuggestionType.REGIONAL -> "regional"
            SuggestionType.COORDINATE -> "coordinate"
        }

        // Mapy.cz expects the reference point as "longitude,latitude"
        val coordinate: String? = if (location != null) {
            "${location.longitude},${location.latitude}"
        } else null

        val apiKey: String = context.settings.remoteConfig.getString("mapy_cz_api_key")

        val response = api.suggest(3, query, typeFilter, "cs", "cz,sk", coordinate, apiKey)

        val items = response.items
        return if (items != null) {
            items.mapNotNull { item ->
                if (item?.position?.latitude != null && item.position?.longitude != null) {
                    val point = Coordinates(item.position!!.latitude!!, item.position!!.longitude!!)
                    val title: String = item.name ?: ""
                    // The region is named by the first regional-structure entry of type
                    // "regional.region". With none, the title ends in empty parentheses, as in
                    // "Brno ()".
                    val region: String = item.regionalStructure
                        ?.firstOrNull { it.type == "regional.region" }
                        ?.name ?: ""
                    // The subtitle joins label and location, so "Město" and "Brno" give "Město,
                    // Brno"; a null part prints as "null".
                    LocationDetails(point, "$title ($region)", "${item.label}, ${item.location}", null, false)
                } else null
            }
        } else emptyList()
    }
}
