package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import java.util.Date

/**
 * Towing pricing (pricing_config/towing_pricing): root rates with optional per-city buckets.
 */
data class TowingPricingConfig(
    val id: String = "towing_pricing",
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val baseFare: Double = 50000.0,
    val perKmRate: Double = 3000.0,
    val minCharge: Double = 75000.0,
    val cityOverrides: Map<String, TowingPricingData>? = null,
    val updatedAt: Date? = null,
    val updatedBy: String? = null,
) {
    companion object {
        val defaultConfig = TowingPricingConfig()
    }

    /**
     * The city's bucket when one matches, otherwise the root rates.
     */
    fun resolveForCity(city: String?): TowingPricingData =
        resolveCityOverrideEntry(cityOverrides, city) ?: TowingPricingData(
            isServiceActive = isServiceActive,
            baseFare = baseFare,
            perKmRate = perKmRate,
            minCharge = minCharge,
        )
}
