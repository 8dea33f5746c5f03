package app.passenger.location

import app.ride2.IraqiCityLookup
import app.ride2.IraqiCityResolver
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/** The city key (slug) an address names, or null. */
fun cityFromAddress(address: String): String? = IraqiCityLookup.resolveCitySlug(address)

/** The key of the city nearest to a point, or null without one. */
fun cityFromCoordinates(latitude: Double, longitude: Double): String? = IraqiCityLookup.nearestCitySlug(latitude, longitude)

/** The governorate an address names (its trimmed text when none is known). */
fun extractCityName(address: String): String = IraqiCityResolver.resolveCityName(address)

/** Addresses already resolved, by point (five decimals) and language. */
object ReverseGeocodeCache {
    private val addresses = HashMap<String, String>()

    fun clear() = synchronized(addresses) { addresses.clear() }

    suspend fun getOrLoad(point: LatLng, language: String, load: suspend () -> String?): String? {
        val key = String.format(Locale.ROOT, "%.5f|%.5f|%s", point.latitude, point.longitude, language)
        synchronized(addresses) { addresses[key] }?.let { return it }
        return load()?.also { synchronized(addresses) { addresses[key] = it } }
    }
}
