/*
 * Fills a ride-types list state for a taxi ride from the pricing configuration, scoped to the
 * pickup city. load suspends on the repository fetch and always writes the state. It writes an
 * empty list when the kind is not TAXI, when the Boolean flag is false, or when the fetch or the
 * sequence steps throw.
 */
package app.passenger.ui2

import G7.B_2
import androidx.compose.runtime.MutableState
import app.ride.PricingConfigRepository
import com.seltetix.core.models.Ride

class RideTypeLoader(
    val stateA: RideKind,
    val callbackOrValue: Boolean,
    val scope: Ride,
    val stateC: MutableState<List<Any?>?>,
    val extraState: PricingConfigRepository,
) {
    suspend fun load() {
        if (stateA != RideKind.TAXI || !callbackOrValue) {
            stateC.value = emptyList()
            return
        }
        val pickupCity = scope.pickupCity?.trim()?.takeIf { it.isNotBlank() }
        stateC.value =
            runCatching {
                val snapshot = extraState.fetchTaxiConfig()
                // A city override looked up by pickupCityId wins. Otherwise the config is resolved
                // by the trimmed pickup city name, which becomes null when blank.
                val scoped = snapshot.cityOverrideOrNull(scope.pickupCityId) ?: snapshot.resolveForCity(pickupCity)
                scoped.rideTypes
                    .asSequence()
                    .filter(B_2(18))
                    .map(B_2<Any>(19))
                    .filter(B_2(20))
                    .toList()
            }.getOrDefault(emptyList())
    }
}
