package app.passenger.ui2

/**
 * Describes how a point of interest is drawn on the map.
 *
 * @property name label of the point of interest.
 * @property symbol name of the glyph drawn in the marker.
 * @property fillColor ARGB color of the marker background.
 */
data class PoiDescriptor(
    val name: String,
    val symbol: String,
    val fillColor: Int,
)
