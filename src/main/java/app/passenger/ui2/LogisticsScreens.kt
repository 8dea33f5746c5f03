package app.passenger.ui2

import RideLayout.ModalSheet
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import app.payment.ActionRouter
import app.ride.LogisticsRepository
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import com.toptaxi.passenger.R

/** The statuses after which a shipment is no longer open (LogisticsRepository's terminal set). */
private val closedStatuses = setOf(ShipmentStatus.closed, ShipmentStatus.cancelled, ShipmentStatus.paymentConfirmed)

/**
 * The user's shipments (logistics/history): the open ones, then the past ones, newest first; a
 * tap opens the shipment ([onOpen] with its id).
 */
@Composable
fun ShipmentHistoryScreen(onBack: () -> Unit, onOpen: (Any?) -> Unit) {
    val userId = remember { FirebaseAuth.getInstance().currentUser?.uid.orEmpty() }
    val shipments = remember { mutableStateOf<List<Shipment>?>(null) }
    LaunchedEffect(userId) { shipments.value = runCatching { LogisticsRepository().getShipmentHistory(userId) }.getOrDefault(emptyList()) }
    val all = shipments.value
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_history_title), onBack) }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (all == null) {
                item(content = PassengerScreenLambdas.renderLoadingItem)
                return@LazyColumn
            }
            if (all.isEmpty()) {
                item { EmptyState(stringResource(R.string.passenger_history_empty_generic_title), "") }
            }
            val open = ArrayList(all.filter { it.status !in closedStatuses })
            val past = ArrayList(all.filter { it.status in closedStatuses })
            val click: (Shipment) -> Unit = { onOpen(it.id) }
            if (open.isNotEmpty()) {
                item(content = PassengerScreenLambdas.renderActiveHistoryItem)
                items(open.size) { ShipmentListItem(open, click, 0)(this, it) }
            }
            if (past.isNotEmpty()) {
                item(content = PassengerScreenLambdas.renderPastHistoryItem)
                items(past.size) { ShipmentListItem(past, click, 1)(this, it) }
            }
        }
    }
}

/** A shipment of the list: its summary and status; a tap opens it. */
@Composable
fun ShipmentCardItem(shipment: Shipment, onClick: (Shipment) -> Unit) {
    Card(onClick = { onClick(shipment) }, modifier = Modifier.fillMaxWidth()) {
        ModalSheet.ShipmentSummary(shipment)
        Box(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) { ActionRouter.shipmentStatusRow(shipment.status) }
    }
}

/**
 * A shipment's details (logistics/detail/{shipmentId}), kept live: its sections
 * (ShipmentSectionRenderer), then tracking for an open shipment ([onTrack]) or booking it again
 * for a closed or cancelled one ([onBookAgain]).
 */
@Composable
fun ShipmentDetailScreen(shipmentId: String, onBack: () -> Unit, onTrack: (Any?) -> Unit, onBookAgain: (Any?) -> Any?) {
    val repository = remember { LogisticsRepository() }
    val shipment = remember(shipmentId) { mutableStateOf<Any?>(null) }
    LaunchedEffect(shipmentId) { repository.observeShipment(shipmentId).collect { shipment.value = it } }
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_logistics_detail_title), onBack) }) { padding ->
        // The first commit's body, RideCardContent's shipment kind: loading until the shipment comes, then ShipmentDetailsList.
        RideCardContent(padding, onTrack, onBookAgain, shipment).invoke(currentComposer, 0)
    }
}

/** A shipment's sections, then tracking for an open one ([onTrack]) or booking a closed or cancelled one again ([onBookAgain]). */
@Composable
fun ShipmentDetailsList(shipment: Shipment, onTrack: (Any?) -> Any?, onBookAgain: (Any?) -> Any?, modifier: Modifier) {
    LazyColumn(modifier, contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        for (section in listOf(0, 1, 3, 4, 5, 6, 7)) item { ShipmentSectionRenderer(shipment, section)(this) }
        if (shipment.status != ShipmentStatus.closed && shipment.status != ShipmentStatus.cancelled) {
            item { ShipmentActionRenderer(onTrack, shipment, 0)(this) }
        } else {
            item { ShipmentActionRenderer(onBookAgain, shipment, 1)(this) }
        }
    }
}

/**
 * The details' action: 0 tracks the open shipment (the callback gets its id), 1 books it again (the
 * callback gets its service, as ScreenCallbacks kind 20 takes it).
 */
class ShipmentActionRenderer(private val callback: (Any?) -> Any?, private val shipment: Shipment, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (kind == 0) {
            Button(onClick = { callback(shipment.id) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.passenger_logistics_track))
            }
        } else {
            OutlinedButton(onClick = { callback(shipment.serviceType) }, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Filled.Refresh, null)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.passenger_logistics_book_again))
            }
        }
    }
}

/** The summary card's body: the shipment's icon and status, and its tracking id. */
@Composable
fun ShipmentSummary(shipment: Shipment, statusIcon: Int, statusLabel: String) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(statusIcon), null, Modifier.size(40.dp))
        Spacer(Modifier.width(12.dp))
        Column {
            Text(statusLabel, fontWeight = FontWeight.SemiBold, color = LocalPassengerPalette.current.textPrimary)
            ActionRouter.shipmentStatusRow(shipment.status)
        }
    }
}

/** The details card's body (ModalSheet's: vehicle and cargo type). */
@Composable
fun ShipmentDetails(shipment: Shipment) = ModalSheet.ShipmentDetails(shipment)

/** The shipment's route on the map, with the driver's position when one is known. */
@Composable
fun ShipmentRouteMap(shipment: Shipment, driverLocation: Coordinate?, modifier: Modifier, interactive: Boolean, showUserLocation: Boolean) {
    val pickup = shipment.pickupLocation.coordinate.let { LatLng(it.latitude, it.longitude) }
    val drop = shipment.dropLocation.coordinate.let { LatLng(it.latitude, it.longitude) }
    showPassengerMap(
        modifier = modifier, origin = pickup, destination = drop, pickup = pickup, dropoff = drop,
        puck = driverLocation?.let { LatLng(it.latitude, it.longitude) }, showPin = false, showUserLocation = showUserLocation, onPick = {},
    )
}
