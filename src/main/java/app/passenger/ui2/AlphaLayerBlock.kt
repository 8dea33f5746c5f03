package app.passenger.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerScope.alphaLayerBlock(kind: Int, alpha: Float) {
    // Both branches call g with the same alpha, so kind has no effect here.
    when (kind) {
        0 -> g(alpha)
        else -> g(alpha)
    }
}
