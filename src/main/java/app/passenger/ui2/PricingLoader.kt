/*
 * Loads taxi pricing for a ride into pricingState, and clears that state for every other service
 * type.
 */
package app.passenger.ui2

import app.ride.PricingConfigRepository
import com.seltetix.core.models.Ride
import com.seltetix.core.models.TaxiPricingData
import androidx.compose.runtime.MutableState

class PricingLoader(
    private val serviceType: RideKind,
    private val ride: Ride,
    private val pricingState: MutableState<TaxiPricingData?>,
    private val pricingService: PricingConfigRepository
) {
    suspend operator fun invoke() {
        if (serviceType != RideKind.TAXI) {
            pricingState.value = null
            return
        }
        // Trimming turns " Riga " into "Riga", and a blank city becomes null.
        val pickupCity = ride.pickupCity?.trim()?.takeIf { it.isNotEmpty() }
        // An override for the city id wins over the lookup by name; any exception from fetching or
        // resolving stores null.
        val resolved = runCatching {
            val config = pricingService.fetchTaxiConfig()
            config.cityOverrideOrNull(ride.pickupCityId) ?: config.resolveForCity(pickupCity)
        }.getOrNull()
        pricingState.value = resolved
    }
}
