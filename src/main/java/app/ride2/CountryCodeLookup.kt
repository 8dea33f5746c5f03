/*
 * Resolves a map position to an uppercase country code by asking the platform Geocoder for at most
 * one address. Any exception, an empty result or a missing country code yields null.
 */
package app.ride2

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

internal class CountryCodeLookup(
    private val context: Context,
    private val location: LatLng,
) {
    fun lookup(): String? {
        return runCatching {
            val geocoder = Geocoder(context, Locale.getDefault())
            @Suppress("DEPRECATION")
            val addresses =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    .orEmpty()
            val address = addresses.firstOrNull() ?: return null
            address.countryCode?.trim()?.uppercase(Locale.ROOT)
        }.getOrNull()
    }
}
