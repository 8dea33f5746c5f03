/*
 * Describes a camera move that fits a LatLngBounds into the map view with per-side pixel padding.
 * apply passes both to the map to obtain the target CameraPosition. Equality, hashing and toString
 * all cover the bounds plus the padding contents.
 */
package app.camera

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap

class CameraBoundsUpdate(
    val bounds: LatLngBounds,
    left: Int, top: Int, right: Int, bottom: Int
) : CameraPositionUpdate {
    /**
     * Stored in left, top, right, bottom order, so (10, 20, 10, 40) becomes [10, 20, 10, 40].
     */
    val padding: IntArray = intArrayOf(left, top, right, bottom)

    override fun apply(mapLibreMap: MapLibreMap): CameraPosition? {
        val projection = mapLibreMap.d
        return mapLibreMap.d(
            bounds, padding, projection.c(), projection.e()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || CameraBoundsUpdate::class.java != other.javaClass) return false
        val that = other as CameraBoundsUpdate
        if (bounds != that.bounds) return false
        // Arrays compare by identity with ==, so their contents are compared here, matching
        // contentHashCode in hashCode.
        return padding.contentEquals(that.padding)
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + padding.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CameraBoundsUpdate{" +
                "bounds=" + bounds +
                ", padding=" + padding.contentToString() +
                '}'
    }
}
