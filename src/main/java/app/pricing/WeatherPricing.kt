package app.pricing

/**
 * The weather surcharges of app_config/weather_pricing, with the rain flag of each city from
 * weather_state; city keys are lowercase.
 */
data class WeatherPricing(
    val enabled: Boolean = false,
    val rainingByCity: Map<String, Boolean> = emptyMap(),
    val rainSurchargeByCity: Map<String, Double> = emptyMap(),
    val defaultRainSurcharge: Double = 0.0,
    val nightSurcharge: Double = 0.0,
    val nightStartHour: Int = 23,
    val nightEndHour: Int = 5,
)
