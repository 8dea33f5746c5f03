/*
 * Fetches seven per-service pricing configs from the repository concurrently as async children of
 * the caller's scope, then awaits each and combines them into one PricingConfiguration.
 */
package app.ride

import com.seltetix.core.models.PricingConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class PricingConfigLoader(
    private val repository: PricingConfigRepository,
) {
    suspend fun load(scope: CoroutineScope): PricingConfiguration {
        // All seven fetches start before any await, so they run concurrently. Awaiting each one
        // right after starting it would run them one after another.
        val taxi = scope.async { repository.fetchTaxiConfig() }
        val towing = scope.async { repository.fetchTowingConfig() }
        val shipping = scope.async { repository.fetchShippingConfig() }
        val tukTuk = scope.async { repository.fetchTukTukConfig() }
        val logistics = scope.async { repository.fetchLogisticsVehicleConfig() }
        val airport = scope.async { repository.fetchAirportTaxiConfig() }
        val intercity = scope.async { repository.fetchIntercityConfig() }
        // If any fetch throws, its await rethrows that exception, so no configuration is returned.
        return PricingConfiguration(
            taxi = taxi.await(),
            towing = towing.await(),
            shipping = shipping.await(),
            tuktuk = tukTuk.await(),
            logisticsVehicle = logistics.await(),
            airportTaxi = airport.await(),
            intercity = intercity.await(),
        )
    }
}
