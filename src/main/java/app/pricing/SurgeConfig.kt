package app.pricing

/** The surge settings of app_config/surge with the multiplier of each surge_zones geohash. */
data class SurgeConfig(
    val enabled: Boolean,
    val geohashPrecision: Int,
    val zones: Map<String, Double>,
)
