/*
 * Shipment states, declared from pending through delivery and payment to cancelled and closed.
 */
package com.seltetix.core.models

/** Status for Shipping. */
enum class ShipmentStatus {
    pending,
    searching,
    driverAssigned,
    atPickup,
    pickedUp,
    delivered,
    paymentRequested,
    paymentConfirmed,
    cancelled,
    closed,
}
