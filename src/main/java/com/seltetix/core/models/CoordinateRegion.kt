package com.seltetix.core.models

/**
 * Coordinate region for Map
 */
data class CoordinateRegion(
    val center: Coordinate = Coordinate(0.0, 0.0),
    val span: CoordinateSpan = CoordinateSpan(0.0, 0.0)
)
