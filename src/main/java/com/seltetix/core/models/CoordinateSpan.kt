package com.seltetix.core.models

/**
 * Coordinate span for Map
 */
data class CoordinateSpan(
    val latitudeDelta: Double = 0.0,
    val longitudeDelta: Double = 0.0
)
