/*
 * Draws one route row of a lazy list by index, passing the route and its enter, exit and duration
 * timings to app.payment.renderRouteItem. The click handler is a ResetSearchAction2 built from the
 * shared expanded and selected states, the focus manager and the three callbacks. It is remembered
 * so that it is rebuilt only when one of its keys changes.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class RouteItemRenderer(
    private val items: List<AioSearchResult>,
    private val enterDelayMs: Long,
    private val exitDelayMs: Long,
    private val animDurationMs: Long,
    private val expanded: MutableState<Boolean>,
    private val listState: FocusManager,
    private val onToggle: (Any?, Any?) -> Any?,
    private val onSelect: (Any?) -> Any?,
    private val onDismiss: (Any?) -> Any?,
    private val selectedState: MutableState<*>,
) {

    /**
     * As an operator function, an instance can be called directly as renderer(scope, index).
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or List.get throws IndexOutOfBoundsException.
        val item = items[index]
        app.payment.renderRouteItem(
            route = item,
            enterDelayMs = enterDelayMs,
            exitDelayMs = exitDelayMs,
            animDurationMs = animDurationMs,
            onClick = remember(expanded, listState, item, onToggle, onSelect, onDismiss) {
                ResetSearchAction2(
                    listState = listState,
                    route = item,
                    onToggle = onToggle,
                    onSelect = onSelect,
                    onDismiss = onDismiss,
                    expanded = expanded,
                    selected = selectedState,
                )
            },
        )
    }
}
