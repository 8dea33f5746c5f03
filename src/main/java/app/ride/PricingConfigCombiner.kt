package app.ride

import app.pricing.PricingContext
import app.pricing.SurgeConfig
import app.pricing.WeatherPricing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Combines the latest pricing, fee and discount configs into one [PricingContext]. */
class PricingConfigCombiner {
    /**
     * Only bundles the inputs; both discount configs may be null and are passed on unchanged.
     */
    operator fun invoke(
        pricing: SurgeConfig,
        fees: WeatherPricing,
        programDiscounts: FeesConfig?,
        serviceDiscounts: ServiceDiscountConfig?,
    ): PricingContext = PricingContext(
        pricing = pricing,
        fees = fees,
        programDiscounts = programDiscounts,
        serviceDiscounts = serviceDiscounts,
    )

    /** The latest values of the four flows, in this order, bundled on every change of any of them. */
    fun combine(flows: Array<Flow<*>>): Flow<PricingContext> =
        combine(flows.asList()) { values ->
            this(
                values[0] as SurgeConfig,
                values[1] as WeatherPricing,
                values[2] as FeesConfig?,
                values[3] as ServiceDiscountConfig?,
            )
        }
}
