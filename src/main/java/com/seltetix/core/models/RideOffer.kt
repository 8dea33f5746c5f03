/*
 * Holds one ride offer shown to a driver, mapped to a Firestore document. Every parameter has a
 * default, so Kotlin also emits the no-argument constructor Firestore's mapper needs. Fields
 * missing from a document keep those defaults, and expiresAt then falls 60 seconds after the
 * object was built. Explicit getter and setter names keep the boolean fields stored under their
 * is-prefixed names, which the mapper would otherwise shorten.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import java.util.Date

/**
 * Unknown document fields are skipped instead of logged. The id field is filled from the
 * document's ID rather than from a stored field.
 */
@IgnoreExtraProperties
data class RideOffer(
        @DocumentId
        val id: String = "",
        @set:PropertyName("rideId")
        @get:PropertyName("rideId")
        var rideId: String = "",
        @set:PropertyName("driverId")
        @get:PropertyName("driverId")
        var driverId: String = "",
        val status: String = "",
        val createdAt: Date = Date(),
        val expiresAt: Date = Date(System.currentTimeMillis() + 60000),
        val visibleTtlSec: Long? = null,
        val wave: Int = 0,
        val radiusKm: Double = 0.0,
        val driverWorld: DriverWorld? = null,
        val rideType: RideType = RideType(),
        val pickupLocation: Location = Location(),
        val dropLocation: Location = Location(),
        val estimatedFare: Double = 0.0,
        val offeredFare: Double? = null,
        val passengerRating: Double? = null,
        val passengerName: String? = null,
        @set:PropertyName("isUrgent")
        @get:PropertyName("isUrgent")
        var isUrgent: Boolean = false,

        // ====== الرحلة الذهاب والإياب ======
        @set:PropertyName("isRoundTrip")
        @get:PropertyName("isRoundTrip")
        var isRoundTrip: Boolean = false,

        // ====== رحلة بين المدن ======
        @set:PropertyName("isIntercity")
        @get:PropertyName("isIntercity")
        var isIntercity: Boolean = false,
        val intercityFromCity: String? = null,
        val intercityToCity: String? = null,

        // ====== رحلة مطار ======
        @set:PropertyName("isAirportTaxi")
        @get:PropertyName("isAirportTaxi")
        var isAirportTaxi: Boolean = false,
        val airportDirection: String? = null,
        val airportCode: String? = null,

        val scheduledPickupTime: Date? = null,
        val paymentMethod: PaymentMethod? = null
) {
    // Prefers a set offer: offeredFare 30.0 with estimatedFare 25.0 gives 30.0, while a null
    // offeredFare gives 25.0.
    val displayFare: Double get() = offeredFare ?: estimatedFare
}
