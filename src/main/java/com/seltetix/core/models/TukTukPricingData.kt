package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName

/**
 * Per-city tuk-tuk rates and the zones where the service is offered.
 */
data class TukTukPricingData(
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val baseFare: Double = 0.0,
    val perKmRate: Double = 0.0,
    val perMinuteRate: Double = 0.0,
    val minCharge: Double = 0.0,
    val capacity: Int = 3,
    val estimatedWaitTime: Int = 5,
    val availabilityMode: TukTukAvailabilityMode = TukTukAvailabilityMode.all,
    val zones: List<TukTukZone> = emptyList(),
)
