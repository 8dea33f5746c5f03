package app.ride2

import app.payment.AddressNormalizer
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

internal class ReverseGeocodeLookup(
    private val query: String,
    private val location: LatLng,
    private val onResult: (String) -> Unit,
    private val listener: Geocoder2
) {
    suspend fun run() {
        val normalizedQuery = AddressNormalizer.normalize(query)
        // The callback gets the normalized query, so a later result is keyed the same way as this
        // lookup.
        val cached = GeocodeCache.lookup(
            location,
            normalizedQuery,
            AddressLookupSuspend(listener, location, normalizedQuery)::invoke
        )
        // A null or blank cache hit produces no callback here, so onResult is never called with an
        // empty address.
        if (cached != null && !cached.isBlank()) {
            onResult(cached)
        }
    }
}

/**
 * The lookup as LocationActionHandler kind 3 launches it: a coroutine block, its callback typed
 * over the point (it receives the looked-up point once a non-blank address is found).
 */
@Suppress("UNCHECKED_CAST")
internal fun ReverseGeocodeLookup(query: String, location: LatLng, onResult: (LatLng) -> Unit, listener: Geocoder2): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { ReverseGeocodeLookup(query, location, { _: String -> onResult(location) }, listener).run() }
