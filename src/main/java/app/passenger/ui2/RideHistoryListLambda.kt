package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride

/** The ride history's list (moved out of ScreenLambda2.kt, whose other lambdas wait on other screens). */
internal class RideHistoryListLambda(
    private val groupedRides: List<Pair<Long, List<Ride>>>,
    private val filteredRides: List<Ride>,
    private val stats: List<Any?>,
    private val filterState: MutableState<Any?>,
    private val onRideClick: (Ride) -> Unit,
    private val onRepeatClick: (Ride) -> Unit,
    private val onRateClick: (Ride) -> Unit,
    private val onHelpClick: (Ride) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val lazyList = p1
        lazyList.item(key = "stats") {
            RideStatsHeader(stats)
        }
        lazyList.item(key = "filter") {
            RideFilterBar(filterState)
        }
        // Each day header key embeds the day value, so two groups with the same day would give
        // duplicate keys and the lazy list would throw.
        for ((day, rides) in groupedRides) {
            lazyList.item(key = "day-$day") {
                RideDayHeader(day)
            }
            // Ride ids are used as keys, so a ride id must appear only once across all groups.
            lazyList.items(rides, key = { it.id }) { ride ->
                RideHistoryItem(ride, onRideClick, onRepeatClick, onRateClick, onHelpClick)
            }
        }
        // Decided by filteredRides, not groupedRides, so the empty message depends on the filtered
        // list alone.
        if (filteredRides.isEmpty()) {
            lazyList.item(key = "filter-empty", content = EmptyFilterContent.content)
        }
    }
}
