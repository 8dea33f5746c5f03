package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName

/**
 * Per-city towing rates.
 */
data class TowingPricingData(
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val baseFare: Double = 0.0,
    val perKmRate: Double = 0.0,
    val minCharge: Double = 0.0,
)
