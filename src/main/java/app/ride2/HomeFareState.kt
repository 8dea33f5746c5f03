/*
 * Holds distance, duration, fare figures, payment type and surge multiplier together with
 * fareForRideType, so a consumer can price each ride type from one value.
 */
package app.ride2

import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType

data class HomeFareState(
        val distanceKm: Double?,
        val durationMinutes: Int?,
        val intercityPrice: Double?,
        val isPickupCityConfirmed: Boolean,
        val minimumFare: Double,
        val estimatedFare: Double,
        val selectedPaymentType: PaymentType,
        val surgeMultiplier: Double,
        val fareForRideType: (RideType) -> Double
    )
