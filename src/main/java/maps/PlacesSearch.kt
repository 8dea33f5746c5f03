package maps

import app.places.PlacesClient
import com.google.android.gms.maps.model.LatLng

/** The reverse geocoder under the name the tuk-tuk screen uses (its reverseGeocode is ui2's Geocoder2 extension). */
typealias GeocodingClient = app.places.Geocoder2

/** A place the search offers for a typed text, with its point. */
data class PlaceSuggestion(val placeId: String, val title: String, val address: String, val latLng: LatLng)

/** The place search of the tuk-tuk picker: the places service's matches of a text, each with its point. */
class PlacesSearchClient(apiKey: String) {
    private val client = PlacesClient(apiKey)

    /** The places matching [query], biased to 30 km around [near] when given; none when the service fails. */
    suspend fun autocomplete(query: String, near: LatLng?, language: String): List<PlaceSuggestion> =
        runCatching { client.searchText(query, language, 8, near, 30_000) }.getOrDefault(emptyList())
            .map { PlaceSuggestion(it.placeId, it.name, it.address, LatLng(it.latitude, it.longitude)) }
}
