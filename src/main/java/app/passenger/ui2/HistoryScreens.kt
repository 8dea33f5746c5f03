package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.payment.AddressNormalizer
import app.payment.AppUiHelpers
import app.payment.FareCalculator
import app.ride.LogisticsRepository
import app.ride.NotificationRepository
import app.ride.RideRepository
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Notification
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import com.toptaxi.passenger.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import RideLayout.ModalSheet
import androidx.compose.foundation.layout.heightIn

/**
 * The ride history's composables, under the names the screens call them: HistoryScreens.X from
 * Java (statics with composer and flags) and from Kotlin; the ride card (RideCardContent2) and the
 * shipment entry (ShipmentDetailContent) import them under their own names.
 */
object HistoryScreens {
    /** A history category in a list, as ScreenContentRouter 4 restarts it. */
    @JvmStatic
    @Composable
    fun serviceCategoryItem(category: ServiceCategory) = ServiceCategoryRow(category)

    /** The divider, the rail's separator and a spacer, as ScreenContentRunner 4 to 6 restart them (changed flags first). */
    @JvmStatic
    fun divider(changed: Int, composer: androidx.compose.runtime.Composer) = composer.content { divider() }

    @JvmStatic
    fun separator(changed: Int, composer: androidx.compose.runtime.Composer) = composer.content { separator() }

    @JvmStatic
    fun spacer(changed: Int, composer: androidx.compose.runtime.Composer) = composer.content { androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp)) }

    /** The section card with its content as a compiled lambda (profile's ScreenComposable kind 13). */
    @JvmStatic
    @Composable
    fun sectionCard(onClick: () -> Unit, content: androidx.compose.runtime.internal.ComposableLambda) =
        sectionCard(onClick) { content.invoke(androidx.compose.runtime.currentComposer, 0) }

    /** The history map (TaxiMapContent's restart), see HistoryContent; [margin] in dp. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun historyContent(
        state: ContentState, history: List<*>, rideMarkers: List<*>, pulses: List<*>, connected: Boolean, margin: Float, onLayoutReady: () -> Unit,
        onStableCameraIdle: (Any?) -> Unit, onStableCameraMove: (Any?) -> Unit, onUserGesture: (Any?) -> Unit, onMapTap: (Any?) -> Unit, onMarkerDrag: (Any?) -> Unit,
    ) = HistoryContent(state, history, rideMarkers, pulses, connected, androidx.compose.ui.unit.Dp(margin), onLayoutReady, onStableCameraIdle,
        onStableCameraMove, onUserGesture, onMapTap, onMarkerDrag)

    /** The rides grouped by day (ListContent's restart), see RideGroups. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun rideGroups(items: List<*>, expanded: Boolean, maxHeight: Float, onDismiss: () -> Unit, onOpen: (Any?) -> Unit, onPick: (Any?) -> Unit, onChange: (Any?) -> Unit, onRemove: (String) -> Unit) =
        RideGroups(items, expanded, androidx.compose.ui.unit.Dp(maxHeight), onDismiss, onOpen, onPick, onChange, onRemove)

    /** The history's category tabs, counted (ToggleStateAction 21 reads it; guess). */
    @JvmField
    val count = ServiceCategory.values().size

    /**
     * A ride of the history opened (StepSelectionEvent kinds 10 and 11): a tap goes where the
     * ride stands (kind 9: the driver search, the active ride or its details); guess: a long press
     * opens its details.
     */
    fun openRide(ride: Ride, isLongPress: Boolean, next: ((Any?) -> Any?)?) {
        if (isLongPress) next?.invoke("rides/detail/${ride.id}") else StepSelectionEvent(9, next)(ride)
    }

    /**
     * The history (the main screen's history tab, with no back, and route historyScreen): the
     * user's rides, shipments and notifications, one category tab each, drawn by the first
     * commit's body, PassengerScreenContent2 variant 2 (tab bar, error banner, HistoryPanel).
     * Rides and shipments come newest first under a header per day; a ride opens its details
     * (rides/detail/{id}), a shipment its own (logistics/detail/{id}).
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun historyScreen(onBack: Function0<*>?, onNavigate: Function1<String, *>) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        val categoryState = remember { mutableStateOf<Any?>(ServiceCategory.Rides) }
        val ridesState = remember { mutableStateOf<List<Ride>?>(emptyList()) }
        val errorState = remember { mutableStateOf<String?>(null) }
        val loadingState = remember { mutableStateOf(true) }
        var shipments by remember { mutableStateOf<List<Shipment>>(emptyList()) }
        var notifications by remember { mutableStateOf<List<Notification>>(emptyList()) }
        val scope = rememberCoroutineScope()
        val viewModel = remember { viewmodel.HistoryViewModel() }
        LaunchedEffect(uid) {
            if (uid == null) {
                loadingState.value = false
                return@LaunchedEffect
            }
            notifications = runCatching { NotificationRepository().fetchNotifications(uid) }.getOrDefault(emptyList())
            shipments = runCatching { LogisticsRepository().getShipmentHistory(uid) }.getOrDefault(emptyList())
            LoadListWithErrorLambda(RideRepository(), ridesState, errorState, loadingState, uid).invoke(this)
        }
        // Each of a ride's actions opens its details (guess: the card shows no repeat or help of its own).
        val onEvent: (Any?) -> Unit = { entry ->
            when (entry) {
                is Ride -> onNavigate.invoke("rides/detail/" + entry.id)
                is Shipment -> onNavigate.invoke("logistics/detail/" + entry.id)
            }
        }
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            ScreenTopBar(stringResource(R.string.passenger_history_title), onBack?.let { back -> { back.invoke() } })
            PassengerScreenContent2(
                onBack, notifications, categoryState, errorState as MutableState<Any?>, ridesState.value.orEmpty(), shipments, uid, scope,
                viewModel, onEvent as kotlin.jvm.functions.Function1<*, *>, loadingState as MutableState<Any?>, ridesState as MutableState<Any?>,
            ).invoke(PaddingValues(0.dp), androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** A day's header over its entries: today, yesterday (with the date) or the date; [date] is the day's start in milliseconds. */
    @JvmStatic
    @Composable
    fun dateHeader(date: Any, modifier: Modifier) {
        val day = Date((date as Number).toLong())
        val today = Calendar.getInstance()
        val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        val cal = Calendar.getInstance().apply { time = day }
        val dayLabel = SimpleDateFormat("d MMMM", Locale.getDefault()).format(day)
        val label = when {
            cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) ->
                stringResource(R.string.passenger_history_today) + " — " + dayLabel
            cal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR) ->
                stringResource(R.string.passenger_history_yesterday) + " — " + dayLabel
            else -> SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(day)
        }
        Text(label, modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
    }

    /** A point of a route rail: a dot in [color] (a square for the last point) and the address, one line. */
    @JvmStatic
    @JvmName("statusChip")
    @Composable
    fun statusChip(text: String, color: Color, leading: Boolean = false, isPanel: Boolean = false, selected: Boolean = false) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(8.dp).clip(if (isPanel) RoundedCornerShape(2.dp) else CircleShape).background(color))
            Spacer(Modifier.width(10.dp))
            Text(
                text,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = if (leading || selected) FontWeight.Medium else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /** The short line joining two points of a route rail. */
    @JvmStatic
    @Composable
    fun separator() {
        Box(Modifier.padding(start = 3.5.dp).width(1.dp).height(10.dp).background(MaterialTheme.colorScheme.outlineVariant))
    }

    /** A divider between a card's sections. */
    @JvmStatic
    @Composable
    fun divider() {
        HorizontalDivider(Modifier.padding(vertical = 10.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
    }

    /** A status chip: [name] in [color] on a light tint of it. */
    @JvmStatic
    @JvmName("statusText")
    @Composable
    fun statusText(name: String, color: Color) {
        Text(
            name,
            Modifier.clip(RoundedCornerShape(8.dp)).background(color.copy(alpha = 0.12f)).padding(horizontal = 8.dp, vertical = 3.dp),
            color = color,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    /** A ride's status chip: its text (FareCalculator.statusLabel), green once completed, red when cancelled. */
    @JvmStatic
    @Composable
    fun rideStatusLabel(status: RideStatus) {
        val color = when (status) {
            RideStatus.completed -> Accent2
            RideStatus.cancelled -> MaterialTheme.colorScheme.error
            else -> MaterialTheme.colorScheme.primary
        }
        statusText(FareCalculator.statusLabel(status), color)
    }

    /** A shipment's status chip: its text as the shipment screens give it, green once delivered or closed, red when cancelled. */
    @JvmStatic
    @Composable
    fun shipmentStatusLabel(status: ShipmentStatus) {
        val color = when (status) {
            ShipmentStatus.delivered, ShipmentStatus.paymentConfirmed, ShipmentStatus.closed -> Accent2
            ShipmentStatus.cancelled -> MaterialTheme.colorScheme.error
            else -> MaterialTheme.colorScheme.primary
        }
        statusText(stringResource(ModalSheet.shipmentStatusText(status)), color)
    }

    /** A round icon button in [color] on a light tint of it. */
    @JvmStatic
    @JvmName("clickableIcon")
    @Composable
    fun clickableIcon(icon: ImageVector, color: Color, onClick: () -> Unit) {
        Box(
            Modifier.size(30.dp).clip(CircleShape).background(color.copy(alpha = 0.12f)).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) { Icon(icon, null, Modifier.size(16.dp), tint = color) }
    }

    /** A label and its value on one row; the value in [color] when one is given. */
    @JvmStatic
    @JvmName("labeledValue")
    @Composable
    fun labeledValue(label: String, value: String, color: Color = Color.Unspecified) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.width(8.dp))
            Text(
                value,
                color = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /** A history entry's card; a tap on it runs [onClick]. */
    @JvmStatic
    @Composable
    fun sectionCard(onClick: () -> Unit, content: @Composable () -> Unit) {
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        ) { Box(Modifier.padding(14.dp)) { content() } }
    }

    /**
     * A ride of the history: its card (RideCardContent2), cancelled rides marked; a tap opens it.
     * [onRate] is the card's star for a ride completed within the day; the card offers no repeat or
     * help actions of its own.
     */
    @JvmStatic
    @Composable
    fun rideItem(ride: Ride, onOpen: () -> Unit, onRepeat: () -> Unit, onRate: () -> Unit, onHelp: () -> Unit) {
        val context = LocalContext.current
        val detailsVisible = remember(ride.id) { mutableStateOf(false) }
        sectionCard(onOpen) {
            RideCardContent2(ride.status == RideStatus.cancelled, ride, false, onRepeat, onRate, context, detailsVisible, false, onRepeat, onHelp)()
        }
    }

    /** The same ride entry under the name the ride lists call. */
    @JvmStatic
    @Composable
    fun RideHistoryItem(ride: Ride, onOpen: () -> Unit, onRepeat: () -> Unit, onRate: () -> Unit, onHelp: () -> Unit) =
        rideItem(ride, onOpen, onRepeat, onRate, onHelp)

    /** The same entry with its actions bound to the ride (LazyListItemLambda's ride rows). */
    @JvmStatic
    @JvmName("RideHistoryItemOfActions")
    @Composable
    fun RideHistoryItem(ride: Ride, onOpen: RideCallbackAction, onRepeat: RideCallbackAction, onRate: RideCallbackAction, onHelp: RideCallbackAction) =
        rideItem(ride, { onOpen() }, { onRepeat() }, { onRate() }, { onHelp() })

    /** A shipment of the history: ShipmentDetailContent in a card titled with its vehicle; a tap opens it. */
    @JvmStatic
    @Composable
    fun shipmentItem(shipment: Shipment, onClick: () -> Unit) {
        val title = AppUiHelpers.getShipmentLabel(LocalContext.current, shipment)
        sectionCard(onClick) { ShipmentDetailContent(shipment, Accent2, title)() }
    }

    /** The history's totals: each stat's value over its label, side by side. */
    @JvmStatic
    @Composable
    fun statsSection(items: List<*>, modifier: Modifier?) {
        Row((modifier ?: Modifier).fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) {
                val (label, value) = item as Pair<*, *>
                Surface(Modifier.weight(1f), shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)) {
                    Column(Modifier.padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(value.toString(), fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.titleMedium)
                        Text(label.toString(), color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }

    /** A notification of the history: its title, message and time; unread ones in bold. */
    @JvmStatic
    @Composable
    fun notificationItem(notification: Notification) {
        Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
            Text(
                notification.title,
                fontWeight = if (notification.isRead) FontWeight.Medium else FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(notification.message, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Text(formatRideDateTime(notification.createdAt.time), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            HorizontalDivider(Modifier.padding(top = 10.dp))
        }
    }

    /** A list of [items] at most [maxHeight] tall, each drawn by [content] and passed to [onClick] when tapped (MapLambda's restart). */
    @JvmStatic
    @JvmName("rideList")
    @Composable
    fun rideList(items: List<*>, maxHeight: androidx.compose.ui.unit.Dp, onClick: (Any?) -> Unit, content: androidx.compose.runtime.internal.ComposableLambda) {
        LazyColumn(Modifier.heightIn(max = maxHeight)) {
            items(items) { item ->
                Box(Modifier.clickable { onClick(item) }) { content.invoke(item, androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }
}

/** The history's green: completed rides, the route's pickup and the shipment entries. */
val Accent2 = Color(0xFF1FAE59)

/** [items] by the day of [time], newest day first and newest first within a day; each day keyed by its start in milliseconds. */
fun <T> groupByDay(items: List<T>, time: (T) -> Date): List<Pair<Long, List<T>>> {
    val calendar = Calendar.getInstance()
    return items.sortedByDescending { time(it).time }.groupBy {
        calendar.time = time(it)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.timeInMillis
    }.toList()
}

/** A time of the history as the user's locale writes it, e.g. "3 May 2025, 14:05". */
fun formatRideDateTime(millis: Long): String = SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault()).format(Date(millis))

/** The line under a ride's vehicle in its card: when it was requested. */
fun rideSubtitle(ride: Ride): String = formatRideDateTime(ride.createdAt.time)

/** A cancellation reason's text: a known code's label, a custom reason as given. */
@Composable
fun cancelReasonLabel(code: String): String = when (val reason = AddressNormalizer.parseCancelReason(code)) {
    is CancelReason.CustomReason -> reason.text
    else -> stringResource(reason.labelRes)
}

/** The same text under the name the ride details call. */
@Composable
fun cancellationReasonLabel(code: String): String = cancelReasonLabel(code)

/** The details a ride card opens: distance, duration, payment and, for a cancelled ride, why (RideDetailsItem's summary). */
@Composable
fun rideDetailsPanel(ride: Ride) = RideDetailsItem(-1, ride)()

/** The top bar of the history screens: the title, and a back arrow when [onBack] is given. */
@Composable
fun ScreenTopBar(title: String, onBack: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (onBack != null) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back)) }
        } else {
            Spacer(Modifier.width(12.dp))
        }
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    }
}

/** The history's totals: rides, completed ones and what they cost. */
@Composable
fun RideStatsHeader(stats: List<Any?>) {
    val completed = stats.filterIsInstance<Ride>().filter { it.status == RideStatus.completed }
    val spent = completed.sumOf { it.finalFare ?: it.estimatedFare }
    HistoryScreens.statsSection(
        listOf(
            stringResource(R.string.passenger_history_category_rides) to stats.size,
            stringResource(R.string.passenger_parity_receipt_completed) to completed.size,
            stringResource(R.string.passenger_history_stats_spent) to FareCalculator.formatFare(stringResource(R.string.passenger_wallet_currency_iqd), spent),
        ),
        null,
    )
}

/** The ride list's filter: all rides, the completed or the cancelled ones ([filterState] holds the status, null for all). */
@Composable
fun RideFilterBar(filterState: MutableState<Any?>) {
    Row(Modifier.fillMaxWidth().padding(bottom = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(null, RideStatus.completed, RideStatus.cancelled).forEach { status ->
            FilterChip(
                selected = filterState.value == status,
                onClick = { filterState.value = status },
                label = { Text(if (status == null) stringResource(R.string.passenger_history_filter_all) else FareCalculator.statusLabel(status)) },
            )
        }
    }
}

/** A day's header in the ride list. */
@Composable
fun RideDayHeader(day: Long) = HistoryScreens.dateHeader(day, Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 8.dp))

/** A ride of the list with its callbacks bound to it (RideCallbackAction), as HistoryScreens.RideHistoryItem takes them. */
@Composable
fun RideHistoryItem(ride: Ride, onOpen: (Ride) -> Unit, onRepeat: (Ride) -> Unit, onRate: (Ride) -> Unit, onHelp: (Ride) -> Unit) {
    Box(Modifier.padding(bottom = 11.dp)) {
        HistoryScreens.RideHistoryItem(
            ride,
            remember(onOpen, ride) { RideCallbackAction(onOpen, ride, 0) as () -> Unit },
            remember(onRepeat, ride) { RideCallbackAction(onRepeat, ride, 1) as () -> Unit },
            remember(onRate, ride) { RideCallbackAction(onRate, ride, 2) as () -> Unit },
            remember(onHelp, ride) { RideCallbackAction(onHelp, ride, 3) as () -> Unit },
        )
    }
}

/** What an empty history list shows (ScreenLambdas' emptyHistoryItem). */
object EmptyFilterContent {
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.passenger_history_empty_generic_title),
            Modifier.fillMaxWidth().padding(vertical = 32.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

