package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * ListItemContent (ListItemContent.kt, left out: its chips wait on RewardContent and
 * TripContentRenderer kinds) as ScreenCallbacks kind 5 calls it, with kind 0: each text of [items]
 * as a chip that stores it in [selected] (RideSelectionAction 0). Goes when that file builds.
 */
fun ListItemContent(items: List<*>, selected: MutableState<*>, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val text = items[index] as String
    val select = remember(text) { RideSelectionAction(0, text, selected) }
    AssistChip(onClick = { select.invoke() }, label = { Text(text) })
}
