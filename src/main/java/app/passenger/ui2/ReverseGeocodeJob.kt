/*
 * Asks the geocoder to name a location and returns null when the call throws any Exception.
 */
package app.passenger.ui2

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

internal suspend fun reverseGeocodeJob(
    geocoder: Geocoder2,
    location: LatLng,
    title: String,
): String? = try {
    geocoder.resolveAsync(location, title)
} catch (e: Exception) {
    null
}
