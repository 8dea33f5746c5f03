/*
 * Packages one address lookup as a suspendable no-argument function that returns the repository's
 * answer for the stored location and query.
 */
package app.passenger.ui2

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

// Resolves the address for a location; any failure yields null.
class AddressLookupContinuation(
    private val repository: Geocoder2,
    private val location: LatLng,
    private val query: String,
) : suspend () -> String? {
    /** The form kotlinc gives a suspend lambda, with its completion last (null: a new task). */
    constructor(repository: Geocoder2, location: LatLng, query: String, completion: kotlin.coroutines.Continuation<*>?) : this(repository, location, query)

    override suspend fun invoke(): String? {
        return try {
            // A non-String result fails this cast inside the try and also comes back as null.
            repository.resolveAsync(location, query) as String?
        } catch (e: Exception) {
            null
        }
    }
}
