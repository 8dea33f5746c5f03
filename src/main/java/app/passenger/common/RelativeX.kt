package app.passenger.common

/**
 * A horizontal position at [fraction] of [width] (DualModeFunction's route art). guess: [mirrored]
 * measures it from the right edge, so the art follows a right-to-left layout.
 */
fun relativeX(width: Float, fraction: Float, mirrored: Boolean): Float = if (mirrored) width * (1f - fraction) else width * fraction
