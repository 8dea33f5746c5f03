package app.passenger.ui2

import app.runtime.b0_2
import app.ride.PricingConfigRepository
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.ShippingPricingConfig
import com.seltetix.core.models.TowingPricingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadPricingConfigs(
    repository: PricingConfigRepository,
    towingState: b0_2<TowingPricingConfig>,
    shippingState: b0_2<ShippingPricingConfig>,
    logisticsState: b0_2<LogisticsVehiclePricingConfig>
) {
    // All three loads start before any await, so they run concurrently and the total wait is the
    // slowest of the three, not their sum.
    val towing = async(Dispatchers.IO) { repository.getTowingPricingConfig() }
    val shipping = async(Dispatchers.IO) { repository.fetchShippingConfig() }
    val logistics = async(Dispatchers.IO) { repository.fetchLogisticsVehicleConfig() }
    // States are assigned in a fixed order after each await; if towing throws, shipping and
    // logistics are never assigned even though they may have finished.
    towingState.value = towing.await()
    shippingState.value = shipping.await()
    logisticsState.value = logistics.await()
}
