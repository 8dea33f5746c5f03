package app.passenger.ui2

/**
 * A fare is a Double, so amounts may carry binary rounding error.
 */
data class VehicleOption(
    val id: String,
    val title: String,
    val capacity: Int,
    val fare: Double,
)

/** An option's code, as the cancel dialog reads a chosen cause (PlacesSearchAction kind 1): its id. */
val VehicleOption.code: String get() = id
