/*
 * Pairs a logistics vehicle id with its pricing data.
 */
package app.ride2

import com.seltetix.core.models.LogisticsVehiclePricingData

data class ResolvedLogisticsVehicle(
    val id: String,
    val pricing: LogisticsVehiclePricingData,
)
