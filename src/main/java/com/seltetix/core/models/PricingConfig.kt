/*
 * Holds fare rates, all zero by default; rideTypeId may be null.
 */
package com.seltetix.core.models

import java.util.Date

data class PricingConfig(
    val id: String = "",
    val rideTypeId: String? = null,
    val baseFare: Double = 0.0,
    val perKm: Double = 0.0,
    val perMinute: Double = 0.0,
    val createdAt: Date? = null
)
