/*
 * Starts three pricing fetches in parallel on the IO dispatcher and writes each result into its
 * Compose state.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.PricingConfigRepository
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.ShippingPricingConfig
import com.seltetix.core.models.TowingPricingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadPricingConfigs(
    repository: PricingConfigRepository,
    towingState: MutableState<TowingPricingConfig>,
    shippingState: MutableState<ShippingPricingConfig>,
    logisticsState: MutableState<LogisticsVehiclePricingConfig>
) {
    val towing = async(Dispatchers.IO) { repository.getTowingPricingConfig() }
    val shipping = async(Dispatchers.IO) { repository.fetchShippingConfig() }
    val logistics = async(Dispatchers.IO) { repository.fetchLogisticsVehicleConfig() }
    // Awaiting in this fixed order means towing is set first even if another fetch finishes
    // earlier. If a fetch throws, await rethrows and the states after it stay unchanged.
    towingState.value = towing.await()
    shippingState.value = shipping.await()
    logisticsState.value = logistics.await()
}
