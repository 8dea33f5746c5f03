/*
 * Bundles a list of vehicle price entries with a record id and the time and author of the last
 * change, and supplies a fixed fallback list. Each entry ties a vehicle id to a service type
 * string, a display group, a sort position, and base fee, per-km rate and minimum charge figures.
 */
package com.seltetix.core.models

import java.util.Date

/**
 * The defaults give an empty list under the fixed id. updatedAt is the construction time, and
 * updatedBy stays null unless given.
 */
data class LogisticsVehiclePricingConfig(
    val id: String = "logistics_vehicle_pricing",
    val vehicles: List<LogisticsVehiclePricingItem> = emptyList(),
    val updatedAt: Date = Date(),
    val updatedBy: String? = null
) {
    /**
     * Its values are built once, on first use of the companion, so the updatedAt of defaultConfig
     * marks that moment.
     */
    companion object {
        /**
         * Holds six entries: four cargo (two pickup, two kia) and two crane, with sortOrder
         * running 1 to 6 in list order. Each minCharge is above its baseFee; for example,
         * pickup_economy has a base of 15000 and a minimum of 20000.
         */
        val defaultConfig = LogisticsVehiclePricingConfig(
            vehicles = listOf(
                LogisticsVehiclePricingItem(
                    id = "pickup_economy",
                    serviceType = "cargo",
                    displayGroup = "pickup",
                    sortOrder = 1,
                    baseFee = 15000.0,
                    perKmRate = 1500.0,
                    minCharge = 20000.0
                ),
                LogisticsVehiclePricingItem(
                    id = "pickup_plus",
                    serviceType = "cargo",
                    displayGroup = "pickup",
                    sortOrder = 2,
                    baseFee = 20000.0,
                    perKmRate = 1750.0,
                    minCharge = 25000.0
                ),
                LogisticsVehiclePricingItem(
                    id = "kia_2700",
                    serviceType = "cargo",
                    displayGroup = "kia",
                    sortOrder = 3,
                    baseFee = 25000.0,
                    perKmRate = 2000.0,
                    minCharge = 30000.0
                ),
                LogisticsVehiclePricingItem(
                    id = "kia_4000",
                    serviceType = "cargo",
                    displayGroup = "kia",
                    sortOrder = 4,
                    baseFee = 35000.0,
                    perKmRate = 2500.0,
                    minCharge = 45000.0
                ),
                LogisticsVehiclePricingItem(
                    id = "crane_tow",
                    serviceType = "crane",
                    displayGroup = "crane",
                    sortOrder = 5,
                    baseFee = 50000.0,
                    perKmRate = 3000.0,
                    minCharge = 75000.0
                ),
                LogisticsVehiclePricingItem(
                    id = "crane_flatbed",
                    serviceType = "crane",
                    displayGroup = "crane",
                    sortOrder = 6,
                    baseFee = 60000.0,
                    perKmRate = 3500.0,
                    minCharge = 90000.0
                )
            )
        )
    }
}
