/*
 * Scrolls the list to its last item and then calls refresh on pager; an empty list returns before
 * either happens.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import app.ride.Pager
import kotlinx.coroutines.CoroutineScope

/** Scrolls to the last entry of [ridesState], then lets [pager] follow up. */
internal class ScrollToLastLambda(
    private val pagerController: LazyListState,
    private val pager: Pager,
    private val ridesState: MutableState<out List<*>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (ridesState.value.isEmpty()) {
            return
        }
        // Three rides give lastIndex 2; the check above keeps this from ever being -1.
        val lastIndex = ridesState.value.size - 1
        pagerController.scrollToItem(lastIndex)
        pager.refresh()
    }
}
