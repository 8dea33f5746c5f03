/*
 * Wraps one geocoder.resolveAsync call so that any thrown Exception yields null, the same as no
 * result.
 */
package app.ride2

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

internal class ReverseGeocodeTask(
    private val geocoder: Geocoder2,
    private val location: LatLng,
    private val language: String,
) {

    suspend fun run(): String? {
        return try {
            geocoder.resolveAsync(location, language)
        } catch (_: Exception) {
            null
        }
    }
}
