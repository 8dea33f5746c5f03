/*
 * Immutable description of one logistics vehicle choice: service type, optional cargo family and
 * weight limit, display text, icon, sort position and optional pricing data, which defaults to
 * null. @JvmField exposes sortOrder to Java as a plain field instead of a getter.
 */
package app.passenger.ui2

import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.LogisticsVehiclePricingData

data class LogisticsVehiclePreset(
    val id: String,
    val serviceType: LogisticsServiceType,
    val cargoFamily: RideServiceKind?,
    val defaultDisplayGroup: String,
    val name: String,
    val description: String,
    val icon: String,
    val maxWeightTons: Double?,
    @JvmField
    val sortOrder: Int,
    val pricingData: LogisticsVehiclePricingData? = null,
)
