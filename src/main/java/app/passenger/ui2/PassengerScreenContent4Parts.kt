package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R

/** The map's default centre under the name PassengerScreenContent4 reads it by. */
object PassengerMapDefaults {
    val defaultLocation: LatLng get() = app.passenger.ui2.defaultLocation
}

/** The error card's text (PassengerScreenContent4 kind 2, card content kind 4): [state]'s message. */
class PassengerScreenCardContent(private val kind: Int, private val state: MutableState<Any?>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Text((state.value as String?).orEmpty(), Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error)
    }
}

/** The menu's logout item (PassengerScreenContent4 kind 4). */
object PassengerActionItems {
    @JvmStatic
    fun actionItem(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { LogoutButton(modifier, onClick) }
}

/** The ride list's filter: the status shown, null for all rides (RideFilterBar's values). */
typealias HistoryFilter = RideStatus?

/** The ride list's filters and their row (PassengerScreenContent4 kind 7). */
object HistoryFilters {
    /** All rides, the completed and the cancelled ones. */
    val flags: List<HistoryFilter> = listOf(null, RideStatus.completed, RideStatus.cancelled)

    /** A chip per filter, [filter] selected; a tap hands its filter to [onChange]. */
    @JvmStatic
    fun filterRow(filter: HistoryFilter, onChange: (HistoryFilter) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (status in flags) {
                    FilterChip(
                        selected = filter == status,
                        onClick = { onChange(status) },
                        label = { Text(if (status == null) stringResource(R.string.passenger_history_filter_all) else app.payment.FareCalculator.statusLabel(status)) },
                    )
                }
            }
        }
}

/** Sets the ride list's filter (kind 4) in [state]. */
class HistoryFilterAction(private val kind: Int, private val state: MutableState<Any?>) : (HistoryFilter) -> Unit {
    override fun invoke(filter: HistoryFilter) { state.value = filter }
}
