package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ride.UserRepository
import com.seltetix.core.models.Notification
import com.seltetix.core.models.Ride
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.HistoryViewModel
import viewmodel.PassengerViewModel
import viewmodel.RefreshableViewModel
import kotlin.jvm.functions.Function1 as JvmFunction1

/** The history's tabs (PassengerScreenContent2 variant 2): the history's categories. */
typealias PassengerTab = ServiceCategory

/** A tab's or a field's new value into its state (PassengerScreenContent2 kind 3: the history's selected tab). */
typealias StateUpdate = StateUpdater

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>?.set(value: Any?) {
    (this as MutableState<Any?>?)?.value = value
}

/**
 * The body of PassengerScreenContent2 variant 0 inside its surface: the [title] over a pager of
 * the [rides], one card a page (pickup, drop-off and fare); a tap on a card makes its ride the
 * selected one ([selectedRide], whose driver the variant's dialog shows). Guess: the other lists
 * and holders the variant hands on are not shown.
 */
class ScaffoldBodyContent(
    private val padding: PaddingValues,
    private val rides: List<*>?,
    private val pager: PagerState?,
    private val title: String?,
    private val selectedRide: MutableState<Any?>,
    private val source: List<*>?,
    private val secondState: MutableState<Any?>,
    private val selection: SnapshotStateList<Any?>?,
    private val scope: CoroutineScope,
    private val viewModel: PassengerViewModel?,
    private val userId: String?,
    private val context: Context?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content { Body() }

    @Composable
    private fun Body() {
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
            val list = rides.orEmpty().filterIsInstance<Ride>()
            if (pager != null && list.isNotEmpty()) {
                HorizontalPager(pager, Modifier.fillMaxWidth()) { page ->
                    val ride = list[page.coerceAtMost(list.size - 1)]
                    HistoryScreens.sectionCard({ selectedRide.value = ride }) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(ride.pickupLocation.address.ifBlank { "-" })
                            Text(ride.dropLocation.address.ifBlank { "-" })
                            Text(formatPrice(ride.finalFare ?: ride.estimatedFare), style = MaterialTheme.typography.titleSmall)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The pull to refresh of PassengerScreenContent2 variant 1: [refreshing] while [viewModel]
 * reloads the user's notifications into [items]; a failure shows [errorText] in [error].
 */
class RefreshAction(
    private val refreshing: MutableState<Any?>,
    private val userId: String?,
    private val scope: CoroutineScope,
    private val items: MutableState<Any?>,
    private val viewModel: RefreshableViewModel?,
    private val errorText: String?,
    private val error: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val id = userId ?: return
        val model = viewModel ?: return
        refreshing.value = true
        error.value = null
        scope.launch {
            try {
                items.value = model.refresh(id)
            } catch (e: Exception) {
                error.value = errorText ?: e.localizedMessage
            } finally {
                refreshing.value = false
            }
        }
    }
}

/**
 * PassengerScreenContent2 variant 1's list inside its pull-to-refresh box: [title] and
 * [subtitle] over the notifications in [items], or the error in [error]. Guess: the other
 * holders it is handed are not shown.
 */
class RefreshBoxContent(
    private val title: String?,
    private val subtitle: String?,
    private val userId: String?,
    private val scope: CoroutineScope,
    private val viewModel: RefreshableViewModel?,
    private val errorText: String?,
    private val refreshing: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val callbackState: MutableState<Any?>?,
    private val hostState: MutableState<Any?>?,
    private val kind: Int,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.content { Body() }

    @Composable
    private fun Body() {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            item(key = "title") {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
                    subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                    (error.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
            items((items.value as List<*>?).orEmpty().filterIsInstance<Notification>(), key = { it.id }) { HistoryScreens.notificationItem(it) }
        }
    }
}

/**
 * The history's load (PassengerScreenContent2 variant 2): [loading] while [viewModel] reads the
 * user's rides into [historyItems]; a failure shows in the [banner].
 */
class HistoryLoadAction(
    private val loading: MutableState<Any?>,
    private val userId: String?,
    private val scope: CoroutineScope,
    private val banner: MutableState<Any?>,
    private val viewModel: HistoryViewModel?,
    private val historyItems: MutableState<Any?>?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val id = userId ?: return
        val model = viewModel ?: return
        loading.value = true
        banner.value = null
        scope.launch {
            try {
                historyItems.set(model.loadHistory(id))
            } catch (e: Exception) {
                banner.value = e.localizedMessage
            } finally {
                loading.value = false
            }
        }
    }
}

/** One of the history's callbacks (kinds 8 to 12): hands the entry it is called with on to the screen's [onEvent]. */
class ForwardingCallback(private val kind: Int, private val onEvent: kotlin.jvm.functions.Function1<*, *>?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (onEvent as ((Any?) -> Any?)?)?.invoke(value)
    }
}

/**
 * The history's list under its tab bar: the rides (their stats and status filter, then a card
 * each under a header per day, with its open, repeat, rate and help callbacks; pulled down, they
 * load again by [onLoad]), the shipments (a tap calls [onShipment]) or the notifications, by
 * [tab]; [spacing] above the list.
 */
object HistoryPanel {
    @JvmStatic
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun render(
        tab: ServiceCategory?, rides: List<*>?, shipments: List<*>?, notifications: List<*>?, isLoading: Boolean, spacing: Float,
        onLoad: () -> Any?, onOpen: JvmFunction1<*, *>, onRepeat: JvmFunction1<*, *>, onRate: JvmFunction1<*, *>,
        onHelp: JvmFunction1<*, *>, onShipment: JvmFunction1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.content {
        val call = { callback: JvmFunction1<*, *>, value: Any? -> @Suppress("UNCHECKED_CAST") (callback as (Any?) -> Any?).invoke(value) }
        val padding = PaddingValues(start = 16.dp, top = spacing.dp, end = 16.dp, bottom = 96.dp)
        when (tab ?: ServiceCategory.Rides) {
            ServiceCategory.Rides -> {
                val all = rides.orEmpty().filterIsInstance<Ride>()
                val filterState = remember { mutableStateOf<Any?>(null) }
                val filter = filterState.value
                val filtered = if (filter == null) all else all.filter { it.status == filter }
                val ride = { callback: JvmFunction1<*, *> -> { it: Ride -> call(callback, it); Unit } }
                PullToRefreshBox(isLoading, { onLoad() }, Modifier.fillMaxSize()) {
                    LazyColumn(
                        Modifier.fillMaxSize(), contentPadding = padding,
                        content = RideHistoryListLambda(
                            groupByDay(filtered) { it.createdAt }, filtered, all, filterState,
                            ride(onOpen), ride(onRepeat), ride(onRate), ride(onHelp),
                        ),
                    )
                }
            }
            ServiceCategory.Logistics -> LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
                val list = shipments.orEmpty().filterIsInstance<Shipment>()
                for ((day, dayShipments) in groupByDay(list) { it.createdAt }) {
                    item(key = "day-$day") { RideDayHeader(day) }
                    items(dayShipments, key = { it.id }) { shipment ->
                        Box(Modifier.padding(bottom = 11.dp)) { HistoryScreens.shipmentItem(shipment) { call(onShipment, shipment) } }
                    }
                }
                if (list.isEmpty()) item(key = "empty", content = EmptyFilterContent.content)
            }
            ServiceCategory.Notifications -> LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
                val list = notifications.orEmpty().filterIsInstance<Notification>()
                items(list, key = { it.id }) { HistoryScreens.notificationItem(it) }
                if (list.isEmpty()) item(key = "empty", content = EmptyFilterContent.content)
            }
        }
    }
}

/**
 * A trusted contact card's remove button (PassengerScreenContent2 variant 3): [loading] while the
 * user document is stored without [contact] (RemoveTrustedContactCoroutine); removing the contact
 * being edited empties the form; a failure shows [errorText].
 */
class ContactClickAction(
    private val scope: CoroutineScope,
    private val repository: UserRepository?,
    private val loading: MutableState<Any?>,
    private val contacts: MutableState<Any?>,
    private val editingContactId: MutableState<Any?>,
    private val name: MutableState<Any?>?,
    private val phone: MutableState<Any?>?,
    private val email: MutableState<Any?>?,
    private val error: MutableState<Any?>?,
    private val contact: TrustedContact,
    private val userId: String?,
    private val errorText: String?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val id = userId ?: return
        loading.value = true
        error.set(null)
        scope.launch {
            RemoveTrustedContactCoroutine(
                repository ?: UserRepository(), id, contact, errorText.orEmpty(), contacts as MutableState<List<TrustedContact>>,
                editingContactId as MutableState<String?>, name as MutableState<String>, phone as MutableState<String>,
                email as MutableState<String>, error as MutableState<String?>, loading as MutableState<Boolean>,
            ).run()
        }
    }
}

/** The trusted contact card's fixed content: its remove button's icon. */
object ContactCardSingletons {
    @JvmField
    val buttonContent: (Composer, Int) -> Unit = { composer, _ ->
        composer.content { Icon(Icons.Filled.Delete, stringResource(R.string.common_remove), tint = MaterialTheme.colorScheme.error) }
    }
}
