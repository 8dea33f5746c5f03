/*
 * Describes one cargo offer sent to a driver, as read from Firestore; every property has a default
 * so the class can be built without arguments, and unknown stored fields are ignored. Unless
 * given, expiresAt is 180,000 ms (three minutes) after construction. isCrane sorts the offer by
 * service type, and toRideOfferAdapter uses it to recast the offer as a RideOffer.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties

import java.util.Date

/**
 * Driver-facing cargo offer projection.
 */
@IgnoreExtraProperties
data class ShipmentOffer(
    val id: String = "",
    @get:PropertyName("shipmentId") @set:PropertyName("shipmentId") var shipmentId: String = "",
    @get:PropertyName("driverId") @set:PropertyName("driverId") var driverId: String = "",
    val status: String = "offered",
    val createdAt: Date = Date(),
    val expiresAt: Date = Date(System.currentTimeMillis() + 180_000L),
    val wave: Int = 0,
    val radiusKm: Double = 0.0,
    val serviceType: String = "cargo",
    val category: String? = null,
    val vehicleType: ShipmentOfferVehicle = ShipmentOfferVehicle(),
    val pickupLocation: Location = Location(),
    val dropLocation: Location = Location(),
    val price: Shipment.LogisticsPrice = Shipment.LogisticsPrice(),
    val paymentMethod: String = "cash",
    val notes: String? = null
) {
    /** True for crane and towing services. */
    val isCrane: Boolean
        get() {
            // Trimming and lowercasing let " Towing " match; any other value, blank included,
            // counts as shipping.
            val t = serviceType.trim().lowercase()
            return t == "crane" || t == "towing"
        }
}

/**
 * Converts this offer to a `RideOffer` for the driver offer UI.
 */
fun ShipmentOffer.toRideOfferAdapter(): RideOffer {
    val world = if (isCrane) DriverWorld.crane else DriverWorld.shipping
    val vt = vehicleType
    // A blank vehicle name falls back to the service label, so a nameless vehicle with serviceType
    // "towing" shows as "Crane".
    val vName = vt.name.ifBlank { if (isCrane) "Crane" else "Shipping" }
    // rideId falls back to the offer id when shipmentId is blank, and the fare comes from
    // price.total.
    return RideOffer(
        id = id,
        rideId = shipmentId.ifBlank { id },
        driverId = driverId,
        status = status,
        createdAt = createdAt,
        expiresAt = expiresAt,
        wave = wave,
        radiusKm = radiusKm,
        driverWorld = world,
        rideType = RideType(name = vName),
        pickupLocation = pickupLocation,
        dropLocation = dropLocation,
        estimatedFare = price.total,
    )
}
