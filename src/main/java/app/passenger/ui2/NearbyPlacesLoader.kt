/*
 * Reads the last saved map position from shared preferences, reverse geocodes it on the IO
 * dispatcher, and publishes all names to savedPlaces and the first to firstPlaceName. With no
 * usable saved position, both states are reset to an empty list and an empty string.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NearbyPlacesLoader(
    private val savedPlaces: MutableState<List<String>>,
    private val firstPlaceName: MutableState<String>,
    private val context: android.content.Context
) {
    suspend fun run() {
        val prefs = context.getSharedPreferences("passenger_prefs", android.content.Context.MODE_PRIVATE)
        val lat0 = if (prefs.contains("passenger.lastMap.lat") && prefs.contains("passenger.lastMap.lng")) {
            val latBits = prefs.getLong("passenger.lastMap.lat", Long.MIN_VALUE)
            val lngBits = prefs.getLong("passenger.lastMap.lng", Long.MIN_VALUE)
            // Long.MIN_VALUE is the getLong default, so a stored value equal to it is also treated
            // as missing.
            if (latBits != Long.MIN_VALUE && lngBits != Long.MIN_VALUE) {
                // The coordinates are stored as raw double bits, so fromBits restores the exact
                // values; for example, 0L decodes to 0.0.
                val l = Double.fromBits(latBits)
                val g = Double.fromBits(lngBits)
                LatLng(l, g)
            } else null
        } else null
        val names = if (lat0 == null) emptyList() else withContext(Dispatchers.IO) {
            ReverseGeocodeSuspend(context, lat0)(this)
        }
        savedPlaces.value = names
        firstPlaceName.value = names.firstOrNull() ?: ""
    }
}
