/*
 * Renders one OptionChip per label and icon pair, each with a SelectionAction bound to its key and
 * the result state; the three Long values reach every chip unchanged.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

// Draws one option chip per entry and marks the one matching the current selection.
class FlowRowItemsRenderer(private val iterator: List<Pair<String, Painter>>, private val handler: Long, private val activity: Long, private val argument: Long, private val result: MutableState<String>) {
    @Composable
    operator fun FlowRowScope.invoke() {
        iterator.forEach { (key, icon) ->
            val isSelected = result.value == key
            val onClick = remember(key) { SelectionAction(key, result, 4) }
            OptionChip(key, icon, isSelected, handler, activity, argument, onClick)
        }
    }
}
