/*
 * Turns a drag on the map into a boolean. The same FloatRef is handed to the per-drag callback and
 * to ActionDispatcher kind 10, which at drag end sets the state true past 30, false below -30,
 * then zeroes the total.
 */
package app.passenger.ui2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

private class MapDragHandler(
    private val mapState: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val total = Ref.FloatRef()
        @Suppress("UNCHECKED_CAST")
        val onDragEnd = ActionDispatcher(10, total, mapState) as () -> Unit
        val onDrag = DragHandlerLambda(1, total)
        detectDragGestures(
            onDragEnd = onDragEnd,
            onDrag = onDrag,
        )
    }
}
