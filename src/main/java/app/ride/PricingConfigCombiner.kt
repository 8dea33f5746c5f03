package app.ride

/** Combines the latest pricing, fee and discount configs into one [PricingContext]. */
class PricingConfigCombiner {
    /**
     * Only bundles the inputs; both discount configs may be null and are passed on unchanged.
     */
    operator fun invoke(
        pricing: PricingConfig,
        fees: WeatherPricing,
        programDiscounts: FeesConfig?,
        serviceDiscounts: ServiceDiscountConfig?,
    ): PricingContext = PricingContext(
        pricing = pricing,
        fees = fees,
        programDiscounts = programDiscounts,
        serviceDiscounts = serviceDiscounts,
    )
}
