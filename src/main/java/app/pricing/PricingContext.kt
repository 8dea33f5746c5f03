package app.pricing

import app.ride.FeesConfig
import app.ride.ServiceDiscountConfig

/** The latest pricing signals a fare is computed with; a signal not loaded yet is null. */
data class PricingContext(
    val pricing: SurgeConfig? = null,
    val fees: WeatherPricing? = null,
    val programDiscounts: FeesConfig? = null,
    val serviceDiscounts: ServiceDiscountConfig? = null,
)
