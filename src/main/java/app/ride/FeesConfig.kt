package app.ride

/** app_config/program_discounts: the discount amount of each ride type (lowercase keys). */
data class FeesConfig(
    val enabled: Boolean = false,
    val byType: Map<String, Double> = emptyMap(),
)
