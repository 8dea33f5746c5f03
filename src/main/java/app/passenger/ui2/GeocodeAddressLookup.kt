package app.passenger.ui2

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

class GeocodeAddressLookup(
    val geocoder: Geocoder2,
    val location: LatLng,
    val address: String
) : suspend () -> String? {
    /**
     * Any Exception from resolveAsync becomes null, so callers cannot tell a failed lookup from no
     * result.
     */
    override suspend fun invoke(): String? {
        // Lookup failures yield null instead of propagating
        return try {
            geocoder.resolveAsync(location, address)
        } catch (exc: Exception) {
            null
        }
    }
}
