/*
 * Cargo weight in tons, one of four cargo kinds, and a loading-help flag.
 */
package com.seltetix.core.models

data class LogisticsCargoDetails(
    val weightTons: Double = 0.0,
    val cargoType: CargoType = CargoType.general,
    val requiresLoadingHelp: Boolean = false,
) {
    enum class CargoType {
        general,
        fragile,
        refrigerated,
        hazardous,
    }
}
