package app.passenger.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerScope.alphaLayerBlock(kind: Int, alpha: Float) {
    // Both branches set the same alpha, so kind has no effect here.
    when (kind) {
        0 -> this.alpha = alpha
        else -> this.alpha = alpha
    }
}
