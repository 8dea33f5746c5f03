/*
 * Lays out a full-screen LazyColumn whose items come from the value ScheduleRideDateContent
 * returns for the places, cars, rides, shared loading flag and four callbacks. The list is inset
 * 16 dp at the sides, 8 dp at the top and bottomPadding dp at the bottom.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Контент pull-to-refresh: список на весь экран с отступами по краям. */
internal class PullToRefreshContent(
    private val bottomPadding: Float,
    private val recentRides: List<Any>,
    private val savedPlaces: List<Any>,
    private val onRefresh: (Any) -> Unit,
    private val onSelectRide: (Any) -> Unit,
    private val onCancelRide: (Any) -> Unit,
    private val onSelectPlace: (Any) -> Unit,
    private val availableCars: List<Any>,
    private val loadingState: MutableState<Boolean>
) {
    @Composable
    fun BoxScope.invoke() {
        // bottomPadding is a plain Float turned into dp here, so 72f leaves 72 dp below the last
        // item.
        val contentPadding = androidx.compose.foundation.layout.PaddingValues(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = bottomPadding.dp
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            content = remember(recentRides, savedPlaces, onRefresh, onSelectRide, onCancelRide, onSelectPlace, availableCars) {
                // The builder is remembered against the lists and callbacks, so it is rebuilt only
                // when one of those keys stops being equal to its earlier value.
                ScheduleRideDateContent(savedPlaces, availableCars, recentRides, loadingState, onRefresh, onSelectRide, onCancelRide, onSelectPlace)
            }
        )
    }
}
