/*
 * Wraps an ImageVector as a UiMarker value that compares equal by image.
 */
package app.passenger.ui2

import androidx.compose.ui.graphics.vector.ImageVector

data class VectorImage(val image: ImageVector) : UiMarker {
    override fun toString(): String = "Vector(image=$image)"
}
