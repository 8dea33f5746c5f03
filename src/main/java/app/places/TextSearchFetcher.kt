package app.places

import app.passenger.ui2.PlaceResult
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/** One text search of the places service, as the place search runs it on the IO dispatcher. */
internal class TextSearchFetcher(
    private val client: PlacesClient,
    private val query: String,
    private val language: String?,
    private val maxResults: Int,
    private val location: LatLng?,
    private val radiusMeters: Int,
) : suspend (CoroutineScope) -> List<PlaceResult> {
    override suspend fun invoke(scope: CoroutineScope): List<PlaceResult> =
        client.searchText(query, language, maxResults, location, radiusMeters)
}
