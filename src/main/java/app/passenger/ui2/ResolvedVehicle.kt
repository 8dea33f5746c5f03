/*
 * Pairs a vehicle id with its logistics pricing data as one value.
 */
package app.passenger.ui2

import com.seltetix.core.models.LogisticsVehiclePricingData

data class ResolvedAioLogisticsVehicle(
    val id: String,
    val data: LogisticsVehiclePricingData,
)
