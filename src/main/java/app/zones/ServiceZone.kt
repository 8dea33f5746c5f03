package app.zones

/**
 * A service zone's outline from its document: the first ring of points, each [longitude,
 * latitude] as GeoJSON stores them.
 */
data class ServiceZone(
    val id: String,
    val points: List<List<Double>>
) {
    /**
     * Whether the point lies inside the ring (even-odd rule).
     */
    fun contains(latitude: Double, longitude: Double): Boolean {
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val xi = points[i][0]
            val yi = points[i][1]
            val xj = points[j][0]
            val yj = points[j][1]
            if ((yi > latitude) != (yj > latitude) &&
                longitude < (xj - xi) * (latitude - yi) / (yj - yi) + xi
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }

    fun containsPoint(latitude: Double, longitude: Double): Boolean = contains(latitude, longitude)
}
