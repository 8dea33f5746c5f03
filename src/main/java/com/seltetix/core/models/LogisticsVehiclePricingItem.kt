/*
 * Vehicle pricing entry stored in Firestore, with a base fee, optional rates and capacities, and
 * keyed override data.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName

/**
 * Defaults on every parameter give a no-argument constructor, and the isActive annotations keep
 * Firestore's field name as isActive rather than active.
 */
data class LogisticsVehiclePricingItem(
    val id: String = "",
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
    val minCharge: Double? = null,
    val cityOverrides: Map<String, LogisticsVehiclePricingData>? = null
)
