package app.passenger.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Measures the content as is and reports a height reduced by [widthReduction] pixels, never below zero. */
class WidthOffsetLayout(private val widthReduction: Float) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The height is reduced by widthReduction pixels, not the width: a 100 px tall placeable
        // with 30 becomes 70, and anything over 100 gives 0.
        val newHeight = (placeable.height * 1f - widthReduction).toInt().coerceAtLeast(0)
        // Placing at a negative y shifts the content up so its bottom edge stays on the reported
        // bottom, and the top part overflows.
        return scope.layout(placeable.width, newHeight) { placeable.place(0, newHeight - placeable.height) }
    }
}
