/*
 * Groups the passenger's city, pricing, ride, wallet and saved-place data into one value with
 * read-only properties; the pricing configuration and the active ride are nullable.
 */
package app.passenger.ui2

import com.seltetix.core.models.PricingConfiguration
import com.seltetix.core.models.Ride

data class PassengerAioRuntimeState(
    val userCity: String,
    val userFirstName: String,
    val availableCities: List<String>,
    val pricingConfiguration: PricingConfiguration?,
    val serviceAvailability: AioServiceAvailability,
    val activeRide: Ride?,
    val walletBalance: Double,
    val savedLocations: List<SavedLocation2>,
)
