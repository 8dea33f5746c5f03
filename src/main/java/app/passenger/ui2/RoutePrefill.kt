/*
 * Pickup and drop-off coordinates and addresses held as one immutable value.
 */
package app.passenger.ui2

data class RoutePrefill(
    val pickupLat: Double,
    val pickupLon: Double,
    val pickupAddress: String,
    val dropLat: Double,
    val dropLon: Double,
    val dropAddress: String
)
