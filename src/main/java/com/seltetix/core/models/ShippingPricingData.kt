package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName

/**
 * Per-city shipping rates.
 */
data class ShippingPricingData(
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val baseFare: Double = 0.0,
    val perKmRate: Double = 0.0,
    val perKgRate: Double = 0.0,
    val minCharge: Double = 0.0,
    val refrigeratedSurcharge: Double = 0.0,
    val nightSurcharge: Double = 0.0,
)
