package app.passenger.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/**
 * The drag step of MapDragHandler's gesture (kind 1): each move adds its vertical amount to the
 * shared total that the drag end (ActionDispatcher kind 10) weighs (guess: vertical, as the
 * flag's +/-30 threshold reads a pull down or up).
 */
class DragHandlerLambda(private val kind: Int, private val total: Ref.FloatRef) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        total.element += dragAmount.y
    }
}
