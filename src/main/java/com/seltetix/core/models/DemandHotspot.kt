package com.seltetix.core.models

/**
 * A single demand hotspot point.
 */
data class DemandHotspot(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val weight: Double = 0.0,
    val label: String = ""
) {
    /** True when [lat]/[lng] are finite and within valid geographic bounds. */
    val hasValidCoordinate: Boolean
        get() = lat.isFinite() &&
            lng.isFinite() &&
            lat in -90.0..90.0 &&
            lng in -180.0..180.0 &&
            !(lat == 0.0 && lng == 0.0)

    /** Weight clamped to [0, 1]. */
    val normalizedWeight: Double
        get() = weight.coerceIn(0.0, 1.0)
}
