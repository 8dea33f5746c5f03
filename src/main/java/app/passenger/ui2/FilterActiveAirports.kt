/*
 * Rebuilds the airport list for airport taxi pricing. It takes the city override's airports when
 * an override is given, otherwise the config's airports, keeps only the active ones and publishes
 * them to airportsState. It then keeps the selected airport if its code is still in that list, or
 * else selects ListUtils.firstItem of the list.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.AirportTaxiCityOverride
import com.seltetix.core.models.AirportTaxiPricingConfig
import app.util.ListUtils

fun filterActiveAirports(
    cityOverride: AirportTaxiCityOverride?,
    pricingConfig: MutableState<AirportTaxiPricingConfig?>,
    airportsState: MutableState<List<AirportTaxiPricingConfig.AirportConfig>>,
    selectedAirportState: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
) {
    // Until a pricing config is loaded, both states are left unchanged.
    val config = pricingConfig.value ?: return
    val airports = cityOverride?.airports ?: config.airports
    val filteredAirports = airports.filter { it.isActive }
    airportsState.value = filteredAirports
    if (!filteredAirports.isEmpty()) {
        val iterator = filteredAirports.iterator()
        while (iterator.hasNext()) {
            // Keep the current selection while it is still among the active airports.
            if (iterator.next().code == selectedAirportState.value?.code) {
                return
            }
        }
        selectedAirportState.value = ListUtils.firstItem(filteredAirports)
        return
    }
    // With no active airports, firstItem is given an empty list.
    selectedAirportState.value = ListUtils.firstItem(filteredAirports)
}
