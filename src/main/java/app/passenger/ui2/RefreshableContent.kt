/*
 * Places a full-size LazyColumn in the box and hands every row to SupportListContent, passing
 * through the offer list, tab, selection and progress states, the callbacks and the coroutine
 * scope. The only value computed here is headerCount: 5, or 6 while an error is shown. The row
 * builder receives it along with the same listState the column uses.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun BoxScope.RefreshableContent(
    bottomPadding: Dp,
    listState: LazyListState,
    selectedOfferId: MutableState<String?>,
    onRespond: (String, Boolean) -> Unit,
    scope: CoroutineScope,
    text: String?,
    items: List<RideOfferDto>,
    emptyState: Boolean,
    selectedTab: Int,
    onDecide: (RideOfferDto) -> Unit,
    errorText: MutableState<String?>,
    refreshing: MutableState<Boolean>,
    inProgressOfferId: MutableState<String?>,
    hostState: W.a4_2,
    expandedOfferId: MutableState<String?>
) {
    // Fixed leading rows, plus one more while an error message is shown
    val headerCount = (if (errorText.value != null) 1 else 0) + 5
    // Arguments go by position, and four of them are MutableState<String?>, so swapping two in
    // this order would still compile. Bottom padding comes from the caller; the sides get 16 dp
    // and the top 8 dp.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, bottomPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = SupportListContent(
            refreshing,
            errorText,
            selectedOfferId,
            onRespond,
            scope,
            text,
            listState,
            headerCount,
            inProgressOfferId,
            hostState,
            items,
            emptyState,
            selectedTab,
            expandedOfferId,
            onDecide
        )
    )
}
