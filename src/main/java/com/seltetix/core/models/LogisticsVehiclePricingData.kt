/*
 * Maps a Firestore pricing record for one vehicle. Every field has a default, and all but isActive
 * and baseFee may be null.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName

/**
 * The annotations keep the stored key as isActive rather than active.
 */
data class LogisticsVehiclePricingData(
    @get:PropertyName("isActive")
    @set:PropertyName("isActive")
    var isActive: Boolean = true,
    val name: String? = null,
    val serviceType: String? = null,
    val displayGroup: String? = null,
    val sortOrder: Int? = null,
    val capacityTons: Double? = null,
    val capacityCubicMeters: Double? = null,
    val baseFee: Double = 0.0,
    val perKmRate: Double? = null,
    val perHourRate: Double? = null,
    val minCharge: Double? = null
)
