package app.ride

/** pricing_config/service_discounts: per city, the discount of each service. */
data class ServiceDiscountConfig(
    val cityOverrides: Map<String, Map<String, ServiceDiscountEntry>> = emptyMap(),
)

/** One service's discount in one city, in IQD. */
data class ServiceDiscountEntry(
    val amountIQD: Double,
    val active: Boolean,
)
