/*
 * Wraps one reverse-geocoding call for a fixed location and optional country hint, returning the
 * resolved address, or null whenever the call throws.
 */
package app.passenger.ui2

import com.google.android.gms.maps.model.LatLng
import app.places.Geocoder2

internal class AddressLookupLambda(
    private val geocoder: Geocoder2,
    private val location: LatLng,
    private val countryHint: String?,
) {
    suspend operator fun invoke() : String? {
        return try {
            geocoder.resolveAsync(location, countryHint)
        } catch (e: Exception) {
            null
        }
    }
}
