package v0

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * R8 name for ui-graphics' Stroke through its synthetic default constructor: the callers pass masks
 * 14 and 30, leaving miter, cap and join (and with 30 the path effect) at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun h_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke =
    Stroke(width, pathEffect = pathEffect)
