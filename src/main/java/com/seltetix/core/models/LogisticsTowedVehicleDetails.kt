/*
 * Describes a towed vehicle: body type, optional weight in tons, and AWD and damage flags. The
 * defaults give an undamaged, non-AWD sedan.
 */
package com.seltetix.core.models

data class LogisticsTowedVehicleDetails(
    val vehicleType: TowedVehicleType = TowedVehicleType.sedan,
    val weightTons: Double? = null,
    val isAWD: Boolean = false,
    val isDamaged: Boolean = false
) {
    enum class TowedVehicleType {
        sedan,
        suv,
        truck,
        bus,
        motorcycle
    }
}
