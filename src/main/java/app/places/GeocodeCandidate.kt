/*
 * Holds one geocoded address with its component count and street-detail flag.
 */
package app.places

data class GeocodeCandidate(
    val address: String,
    val componentCount: Int,
    val hasStreetDetail: Boolean
)
