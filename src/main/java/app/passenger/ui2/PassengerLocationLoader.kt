/*
 * Fills the passenger screen's starting state in one suspend call. It restores the last map
 * position from shared preferences into the pickup or the drop side, depending on the trip type,
 * and resolves that position's address. It then fetches the pricing config and the user
 * concurrently and publishes them, with the user's city and saved locations, into the caller's
 * Compose states. load must run inside a coroutine and writes the states in this order.
 */
package app.passenger.ui2

import android.content.Context
import android.content.SharedPreferences
import app.places.Geocoder2
import app.ride.PricingConfigRepository
import app.ride.UserRepository
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class PassengerLocationLoader(
    private val context: Context,
    private val scope: CoroutineScope,
    private val tripTypeState: MutableState<String?>,
    private val pickupLatLngState: MutableState<LatLng?>,
    private val mapLatLngState: MutableState<LatLng?>,
    private val sessionToken: String,
    private val locationRepository: MutableState<Any?>,
    private val service: Geocoder2,
    private val pickupAddressState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val dropLatLngState: MutableState<LatLng?>,
    private val dropAddressState: MutableState<String>,
    private val pricingRepository: PricingConfigRepository,
    private val cityQuery: String,
    private val savedLocationsRepository: UserRepository,
    private val pricingConfigHolder: MutableState<AirportTaxiPricingConfig?>,
    private val userState: MutableState<User?>,
    private val cityState: MutableState<String>,
    private val savedLocationsState: MutableState<List<Any?>>,
) {
    suspend fun load() {
        // Reads the private passenger_prefs file on whatever dispatcher load is running on.
        val prefs: SharedPreferences = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
        // The last map position is stored as the raw bits of each coordinate.
        val lastStored: LatLng? =
            if (prefs.contains("passenger.lastMap.lat") && prefs.contains("passenger.lastMap.lng")) {
                // Long.MIN_VALUE serves as the not-set marker. It is also the bit pattern of -0.0,
                // so a stored coordinate of -0.0 is read as no position. For example, 0.0 is
                // stored as 0L and comes back as 0.0.
                val latBits = prefs.getLong("passenger.lastMap.lat", Long.MIN_VALUE)
                val lngBits = prefs.getLong("passenger.lastMap.lng", Long.MIN_VALUE)
                if (latBits == Long.MIN_VALUE || lngBits == Long.MIN_VALUE) null
                else LatLng(
                    java.lang.Double.longBitsToDouble(latBits),
                    java.lang.Double.longBitsToDouble(lngBits)
                )
            } else null

        // Fills a side only if it is still empty, and only for the exact trip types to_airport
        // (pickup) or from_airport (drop); any other value leaves the restored point unused. The
        // address lookup is awaited before the pricing and user fetches start.
        if (tripTypeState.value == "to_airport" && pickupLatLngState.value == null && lastStored != null) {
            pickupLatLngState.value = lastStored
            mapLatLngState.value = lastStored
            val addr = resolveLocationName(sessionToken, locationRepository, service, lastStored)
            pickupAddressState.value = addr
            addressState.value = addr
        } else if (tripTypeState.value == "from_airport" && dropLatLngState.value == null && lastStored != null) {
            dropLatLngState.value = lastStored
            mapLatLngState.value = lastStored
            val addr = resolveLocationName(sessionToken, locationRepository, service, lastStored)
            dropAddressState.value = addr
            addressState.value = addr
        }

        // Both fetches start before either is awaited, so they run together on
        // Dispatchers.Default. await rethrows a failure, which skips every assignment after it.
        val pricingDeferred = scope.async(Dispatchers.Default, block = FetchPricingConfigCoroutine(pricingRepository))
        val userDeferred = scope.async(Dispatchers.Default, block = UserFetcher(savedLocationsRepository, cityQuery))
        pricingConfigHolder.value = pricingDeferred.await()
        val fetchedUser = userDeferred.await()
        userState.value = fetchedUser
        // A null user or null city gives an empty string; otherwise surrounding whitespace is
        // trimmed, so " X " becomes "X".
        cityState.value = fetchedUser?.city?.let { it.trim() }.orEmpty()
        // A null user or a null list becomes an empty list.
        savedLocationsState.value = fetchedUser?.savedLocations.orEmpty()
    }
}
