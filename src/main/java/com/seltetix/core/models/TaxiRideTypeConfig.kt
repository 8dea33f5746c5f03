package com.seltetix.core.models

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName

/**
 * One taxi class of the pricing document. perKmRate and estimatedWaitTime read perKm and
 * etaMinutes, so they are not stored twice.
 */
data class TaxiRideTypeConfig(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val baseFare: Double = 0.0,
    val perKm: Double = 0.0,
    val perKmLong: Double = 0.0,
    val perMinuteRate: Double = 0.0,
    val minFare: Double = 0.0,
    val maxPassengers: Int = 4,
    val etaMinutes: Int = 0,
    @get:PropertyName("isActive")
    @set:PropertyName("isActive")
    var isActive: Boolean = true,
) {
    val perKmRate: Double
        @Exclude
        get() = perKm

    val estimatedWaitTime: Int
        @Exclude
        get() = etaMinutes

    val capacity: Int
        @Exclude
        get() = maxPassengers

    fun toRideType(): RideType = RideType(
        id = id,
        name = name,
        icon = icon,
        baseFare = baseFare,
        perKmRate = perKm,
        perMinuteRate = perMinuteRate,
        minFare = minFare,
        capacity = maxPassengers,
        estimatedWaitTime = etaMinutes,
    )
}
