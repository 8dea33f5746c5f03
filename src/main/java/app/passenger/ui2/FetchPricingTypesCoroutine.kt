/*
 * Requests six pricing documents concurrently. As each result arrives, it fetches the matching
 * full config and pushes it into that type's Compose state. Taxi, airport and tuktuk configs are
 * saved locally only when the result is published and newer than the stored copy. Logistics is
 * always saved and is also shared through global objects. Shipping is stored as disabled when the
 * result does not offer it. States update in arrival order, not list order.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import android.content.Context
import app.ride.PricingConfigRepository
import app.ride.UserRepository
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.seltetix.core.models.IntercityPricingConfig
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.ShippingPricingConfig
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

suspend fun fetchPricingTypes(
    repository: PricingConfigRepository,
    settings: UserRepository,
    taxiState: MutableState<TaxiPricingConfig>,
    airportState: MutableState<AirportTaxiPricingConfig>,
    tuktukState: MutableState<TukTukPricingConfig>,
    intercityState: MutableState<IntercityPricingConfig>,
    shippingState: MutableState<ShippingPricingConfig>,
    logisticsState: MutableState<LogisticsVehiclePricingConfig>,
    context: Context,
    logTag: String
) {
    // Each name is a collection that the when below matches on. A name with no branch there is
    // fetched but ignored.
    val types = listOf("taxi_pricing", "airport_taxi_pricing", "tuktuk_pricing", "logistics_vehicle_pricing", "intercity_pricing", "shipping_pricing")

    val flows = types.map { type ->
        flow {
            val result = repository.getPricingDocument(type)
            emit(result)
        }
    }

    // merge collects all six flows concurrently, so results arrive in whatever order the fetches
    // finish. An exception from any fetch ends the whole collection.
    merge(*flows.toTypedArray()).collect { result ->
        val familyId = result.configOrNull?.optString("serviceFamilyId")
        
        when (result.collection) {
            "taxi_pricing" -> {
                val taxi = repository.fetchTaxiConfig()
                // Saved only when published and strictly newer: a stored 1000 and a result 1500 is
                // saved, but equal timestamps are not. The state is updated either way.
                if (result.isPublished && result.updatedAtMillis > settings.getTaxiPricingMetadata().updatedAtMillis) {
                    settings.saveTaxiPricingConfig(taxi, result.updatedAtMillis)
                }
                taxiState.value = taxi
            }
            "airport_taxi_pricing" -> {
                val airport = repository.fetchAirportTaxiConfig()
                if (result.isPublished && result.updatedAtMillis > settings.getAirportTaxiPricingMetadata().updatedAtMillis) {
                    settings.saveAirportTaxiPricingConfig(airport, result.updatedAtMillis)
                }
                airportState.value = airport
            }
            "tuktuk_pricing" -> {
                val tuktuk = repository.fetchTukTukConfig()
                if (result.isPublished && result.updatedAtMillis > settings.getTukTukPricingMetadata().updatedAtMillis) {
                    settings.saveTukTukPricingConfig(tuktuk, result.updatedAtMillis)
                }
                tuktukState.value = tuktuk
            }
            "intercity_pricing" -> {
                intercityState.value = repository.fetchIntercityConfig()
            }
            "shipping_pricing" -> {
                shippingState.value = repository.fetchShippingConfig()
                // The state already holds the fetched config. When the result does not offer
                // shipping, a disabled config is written to both repositories but not to
                // shippingState.
                if (!result.offersShipping()) {
                    val emptyShipping = ShippingPricingConfig(enabled = false)
                    repository.saveShippingPricingConfig(emptyShipping)
                    settings.saveShippingPricingConfig(emptyShipping)
                }
            }
            "logistics_vehicle_pricing" -> {
                // The family id is set globally before the config is fetched. The config is saved
                // without the newer-timestamp check the other branches use.
                LogisticsRideSelection.currentLogisticsFamilyId = familyId
                val logistics = repository.fetchLogisticsVehicleConfig()
                LogisticsPricingRepository.setConfig(logistics)
                settings.saveLogisticsPricingConfig(logistics, result.updatedAtMillis)
                logisticsState.value = logistics
            }
        }
    }
}
