package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import java.util.Date

/**
 * Tuk-tuk pricing (pricing_config/tuktuk_pricing): root rates and zones with optional per-city
 * buckets.
 */
data class TukTukPricingConfig(
    val id: String = "tuktuk_pricing",
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val baseFare: Double = 1000.0,
    val perKmRate: Double = 300.0,
    val perMinuteRate: Double = 50.0,
    val minCharge: Double = 2000.0,
    val capacity: Int = 3,
    val estimatedWaitTime: Int = 5,
    val availabilityMode: TukTukAvailabilityMode = TukTukAvailabilityMode.all,
    val zones: List<TukTukZone> = emptyList(),
    val cityOverrides: Map<String, TukTukPricingData>? = null,
    val updatedAt: Date? = null,
    val updatedBy: String? = null,
    val currency: String? = null,
) {
    companion object {
        val defaultConfig = TukTukPricingConfig()
    }

    /**
     * The city's bucket when one matches, otherwise the root rates and zones.
     */
    fun resolveForCity(city: String?): TukTukPricingData =
        resolveCityOverrideEntry(cityOverrides, city) ?: TukTukPricingData(
            isServiceActive = isServiceActive,
            baseFare = baseFare,
            perKmRate = perKmRate,
            perMinuteRate = perMinuteRate,
            minCharge = minCharge,
            capacity = capacity,
            estimatedWaitTime = estimatedWaitTime,
            availabilityMode = availabilityMode,
            zones = zones,
        )
}
