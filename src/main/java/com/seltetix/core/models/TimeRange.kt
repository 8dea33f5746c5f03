package com.seltetix.core.models

/**
 * A surge window in hours of the day, with the multiplier applied inside it.
 */
data class TimeRange(
    val startHour: Int = 0,
    val endHour: Int = 0,
    val multiplier: Double = 1.0
)
