/*
 * Plain value type for a vehicle kind, holding its limits, allowed categories, USD pricing figures
 * and an ordering value.
 */
package com.seltetix.core.models

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class LogisticsVehicleType(
    val id: String = "",
    val name: String = "",
    val description: String? = null,
    val icon: String = "",
    val maxWeightTons: Double? = null,
    val capacityCubicMeters: Double? = null,
    val allowedCategories: List<LogisticsCategory> = emptyList(),
    val baseFeeUSD: Double = 0.0,
    val pricePerKmUSD: Double? = null,
    val pricePerHourUSD: Double? = null,
    val minChargeUSD: Double? = null,
    val sortOrder: Int = 0
)
