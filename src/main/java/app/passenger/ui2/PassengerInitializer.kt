/*
 * Prepares the passenger screen in two stages. First, if no location is known yet, it restores the
 * last saved map position into lastLocation and mapLocation and resolves an address for it. Then
 * it loads the pricing config and the user concurrently on the IO dispatcher. It writes the
 * results into the pricing, user, city and wallet states. The restore stage must finish before the
 * loads start, because run suspends on resolveAddress first.
 */
package app.passenger.ui2

import android.content.Context
import app.places.Geocoder2
import app.ride.PricingConfigRepository
import app.ride.UserRepository
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class PassengerInitializer(
    private val context: Context,
    private val scope: CoroutineScope,
    private val lastLocation: MutableState<LatLng?>,
    private val mapLocation: MutableState<LatLng?>,
    private val authToken: String,
    private val repository: MutableState<Any?>,
    private val api: Geocoder2,
    private val fareText: MutableState<String>,
    private val priceSource: PricingConfigRepository,
    private val vehicleId: String,
    private val userRepository: UserRepository,
    private val pricingConfig: MutableState<TukTukPricingConfig?>,
    private val user: MutableState<User?>,
    private val cityName: MutableState<String>,
    private val walletSelected: MutableState<PaymentType?>
) {
    suspend fun run() {
        // Initialize with saved location if no current location
        val prefs = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
        // Decoded the same way as in NearbyPlacesLoader: both keys must exist and neither may hold
        // the Long.MIN_VALUE sentinel.
        val lat = if (prefs.contains("passenger.lastMap.lat") && prefs.contains("passenger.lastMap.lng")) {
            val latBits = prefs.getLong("passenger.lastMap.lat", Long.MIN_VALUE)
            val lngBits = prefs.getLong("passenger.lastMap.lng", Long.MIN_VALUE)
            if (latBits != Long.MIN_VALUE && lngBits != Long.MIN_VALUE) {
                val l = Double.fromBits(latBits)
                val g = Double.fromBits(lngBits)
                LatLng(l, g)
            } else null
        } else null

        // Initialize displayed location and address to the last persisted map position.
        if (lastLocation.value == null && lat != null) {
            lastLocation.value = lat
            mapLocation.value = lat
            // fareText is filled with whatever resolveAddress returns for the restored position.
            fareText.value = BookingSubmitter.resolveAddress(authToken, repository, api, lat)
        }

        // Load pricing & fetch user in parallel.
        val pricingDeferred = scope.async(Dispatchers.IO) { LoadTukTukPricingCoroutine(priceSource)(this) }
        val userDeferred = scope.async(Dispatchers.IO) { FetchUserLambda(userRepository, vehicleId) }

        // Populate derived UI state
        pricingConfig.value = pricingDeferred.await()
        val u = userDeferred.await()
        user.value = u
        // A null user or null city gives an empty string; " Abc " becomes "Abc".
        cityName.value = u?.city?.trim().orEmpty()
        // Preselect wallet when it is the default payment method
        if (u?.paymentMethods.orEmpty().any { it.isDefault && it.type == PaymentType.wallet }) walletSelected.value = PaymentType.wallet
    }
}
