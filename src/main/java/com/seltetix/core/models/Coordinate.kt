package com.seltetix.core.models

/**
 * Coordinate data model for Map
 */
data class Coordinate(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
