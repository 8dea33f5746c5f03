/*
 * Fetches place suggestions for a query, picking the search type from kind. The language code
 * comes from the shared state at call time.
 */
package app.passenger.ui2

import app.places.PlacesClient
import app.places.TextSearchFetcher
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchAddressLambda(
    private val repository: PlacesClient,
    private val addressState: MutableState<Any?>,
    private val kind: Int
) {
    suspend operator fun invoke(text: String, location: LatLng?): List<PassengerPlaceSearchResult> {
        // A null value means no language. A non-null value that is not a String makes this cast
        // throw.
        val language = addressState.value as String?

        if (kind != 0) {
            // Text search runs on the IO dispatcher, limited to 8 results within 5 km.
            return withContext(
                Dispatchers.IO,
                TextSearchFetcher(
                    client = repository,
                    query = text,
                    language = language,
                    maxResults = 8,
                    location = location,
                    radiusMeters = 5_000
                )
            )
        }

        // With kind 0, autocomplete is called directly in the caller's context, with no dispatcher
        // switch and no result limit.
        return repository.autocomplete(
            query = text,
            location = location,
            languageCode = language
        )
    }
}
