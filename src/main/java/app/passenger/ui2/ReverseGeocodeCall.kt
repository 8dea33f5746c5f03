package app.passenger.ui2

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

/** Single reverse-geocode attempt. Returns the formatted address, or null on failure. */
private class ReverseGeocodeCall(
    private val geocodeRepository: Geocoder2,
    private val location: LatLng,
    private val language: String,
) {
    /**
     * Any exception from resolveAsync is swallowed and turned into null, so callers cannot tell a
     * failure from an empty result.
     */
    suspend operator fun invoke(): String? = try {
        geocodeRepository.resolveAsync(location, language)
    } catch (e: Exception) {
        null
    }
}
