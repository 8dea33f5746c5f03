package app.passenger.ui2

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

class GeocodeAddressLookup(
    val geocoder: Geocoder2,
    val location: LatLng,
    val address: String
) : suspend () -> String? {
    /** The form kotlinc gives a suspend lambda, with its completion last (null: a new task). */
    constructor(geocoder: Geocoder2, location: LatLng, address: String, completion: kotlin.coroutines.Continuation<*>?) : this(geocoder, location, address)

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
