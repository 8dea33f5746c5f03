/*
 * Holds a named saved route: optional addresses plus pickup and drop-off coordinates.
 */
package app.passenger.ui2

data class FavoriteRoute(
    val name: String,
    val pickupAddress: String?,
    val dropoffAddress: String?,
    val pickupLat: Double,
    val pickupLon: Double,
    val dropoffLat: Double,
    val dropoffLon: Double,
)
