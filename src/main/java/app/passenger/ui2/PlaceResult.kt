package app.passenger.ui2

/**
 * One picked place: an id and display text plus the coordinates used for it.
 */
data class PlaceResult(
    val placeId: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
)
