/*
 * Collects points in a list and computes their bounding box on demand. Each call to toBounds scans
 * every point added so far.
 */
package app.passenger.ui2

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds

/**
 * Helper to collect LatLng points and build a LatLngBounds.
 */
class LatLngBoundsBuilder {
    private val points = mutableListOf<LatLng>()

    fun addPoint(point: LatLng) {
        points += point
    }

    fun toBounds(): LatLngBounds {
        // Fewer than two points throws. Two identical points still pass and give a zero-size box.
        if (points.size < 2) throw IllegalArgumentException("Cannot create a LatLngBounds from ${points.size} items")

        // The start values are inverted extremes, so the first point sets both the minimum and the
        // maximum.
        var latMin = 90.0
        var latMax = -90.0
        var lonMin = Double.MAX_VALUE
        var lonMax = -Double.MAX_VALUE

        points.forEach { latLng ->
            val lat = latLng.latitude
            val lon = latLng.longitude
            latMin = kotlin.math.min(latMin, lat)
            lonMin = kotlin.math.min(lonMin, lon)
            latMax = kotlin.math.max(latMax, lat)
            lonMax = kotlin.math.max(lonMax, lon)
        }

        // Arguments are north, east, south, west: points (10,20) and (-5,30) give 10, 30, -5, 20.
        // Longitudes compare as plain numbers.
        return LatLngBounds(latMax, lonMax, latMin, lonMin)
    }
}
