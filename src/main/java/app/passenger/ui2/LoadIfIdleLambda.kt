package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls a lazy list back to its top after loading ends.
 */
class LoadIfIdleLambda(
    val store: SnapshotStateList<*>,
    val loader: LazyListState,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * scrollToItem jumps without animation; on an empty list there is no item 0 to scroll to, so
     * the empty check avoids that.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Jump back to the first item once nothing is loading and the list has entries
        if (!loadingState.value && !store.isEmpty()) {
            loader.scrollToItem(0)
        }
    }

}
