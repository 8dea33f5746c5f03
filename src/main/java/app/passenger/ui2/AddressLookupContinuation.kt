package app.passenger.ui2

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

// Resolves the address for a location; any failure yields null.
class AddressLookupContinuation(
    private val repository: Geocoder2,
    private val location: LatLng,
    private val query: String,
) : suspend () -> String? {
    override suspend fun invoke(): String? {
        return try {
            repository.resolveAsync(location, query) as String?
        } catch (e: Exception) {
            null
        }
    }
}
