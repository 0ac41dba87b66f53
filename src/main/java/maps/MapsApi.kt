package maps

import com.gallevio.firehouse.model.network.response.SuggestionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map search API (Mapy.cz, relative to AppConfig.mapSearchUrl): place suggestions for a typed
 * text, nearest to preferNear ("longitude,latitude") when given.
 */
interface MapsApi {

    @GET("v1/suggest")
    suspend fun suggest(
        @Query("limit") limit: Int,
        @Query("query") query: String,
        @Query("type") type: String,
        @Query("lang") lang: String,
        @Query("locality") locality: String,
        @Query("preferNear") preferNear: String?,
        @Query("apikey") apiKey: String
    ): SuggestionsResponse
}
