/*
 * Wraps one resolveAsync call on the given Geocoder2 for a fixed LatLng and fallback name, and
 * turns any thrown Exception into a null result.
 */
package app.ride2

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

/** Reverse-geocode lookup; returns null on failure. */
class AddressLookupSuspend(
    private val geocoder: Geocoder2,
    private val latLng: LatLng,
    private val fallbackName: String,
) {
    suspend operator fun invoke(): String? = try {
        geocoder.resolveAsync(latLng, fallbackName)
    } catch (e: Exception) {
        null
    }
}
