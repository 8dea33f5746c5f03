package com.seltetix.core.models

import java.util.Date

/**
 * Shipping pricing (pricing_config/shipping_pricing). enabled switches the service off in every
 * city; surcharges are fractions of the subtotal.
 */
data class ShippingPricingConfig(
    val id: String = "shipping_pricing",
    val enabled: Boolean = true,
    val baseFare: Double = 15000.0,
    val perKmRate: Double = 1500.0,
    val perKgRate: Double = 0.0,
    val minCharge: Double = 20000.0,
    val refrigeratedSurcharge: Double = 0.2,
    val nightSurcharge: Double = 0.0,
    val cityOverrides: Map<String, ShippingPricingData>? = null,
    val updatedAt: Date? = null,
    val updatedBy: String? = null,
) {
    companion object {
        val defaultConfig = ShippingPricingConfig()
    }

    /**
     * The city's bucket when one matches, otherwise the root rates; a disabled config is inactive
     * everywhere.
     */
    fun resolveForCity(city: String?): ShippingPricingData =
        resolveCityOverrideEntry(cityOverrides, city)?.let { it.copy(isServiceActive = enabled && it.isServiceActive) }
            ?: ShippingPricingData(
                isServiceActive = enabled,
                baseFare = baseFare,
                perKmRate = perKmRate,
                perKgRate = perKgRate,
                minCharge = minCharge,
                refrigeratedSurcharge = refrigeratedSurcharge,
                nightSurcharge = nightSurcharge,
            )
}
