package app.passenger.ui2

/**
 * One picked place: an id and display text plus the coordinates used for it.
 */
data class PlaceResult(
    val placeId: String,
    val name: String,
    val address: String,
    // Fields for the Java sort of places by distance (PromoOrDistanceComparator).
    @JvmField
    val latitude: Double,
    @JvmField
    val longitude: Double,
)
