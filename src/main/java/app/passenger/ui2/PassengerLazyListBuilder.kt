/*
 * Fills a lazy list from the pickupCity state. When that list is non-empty, one header item
 * holding ExpandableInputsSection comes first, built from the addresses, scope, repository, title
 * and the shared states. Then one PassengerItemRow follows for each entry.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.ride.NotificationRepository
import kotlinx.coroutines.CoroutineScope

private class PassengerLazyListBuilder(
    private val pickupCity: MutableState<List<UserState>>,
    private val pickupAddress: String,
    private val dropAddress: String,
    private val stopAddress: String,
    private val scope: CoroutineScope,
    private val repository: NotificationRepository,
    private val title: String,
    private val selected: MutableState<String?>,
    private val items: MutableState<List<UserState>?>,
    private val listState: MutableState<Int?>,
    private val query: MutableState<String?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (pickupCity.value.isNotEmpty()) {
            lazyColumn.item {
                ExpandableInputsSection(
                    pickupAddress, dropAddress, stopAddress, scope, repository, title,
                    pickupCity, selected, items, listState, query
                )
            }
        }
        val myItemsTrips = pickupCity.value
        // Entries are keyed by id, so ids must be unique within the list, because lazy lists
        // reject duplicate keys.
        lazyColumn.items(myItemsTrips, key = { entry -> entry.id }) { entry ->
            PassengerItemRow(entry)
        }
    }
}
