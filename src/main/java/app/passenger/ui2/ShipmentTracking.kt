package app.passenger.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.parsing.RideDocumentParser
import app.passenger.components.CancelRideSheet
import app.passenger.logistics.ShipmentActions
import app.passenger.screens.StarRow
import app.passenger.session.ShipmentSession
import app.passenger.theme.LocalPassengerPalette
import app.ride.LogisticsRepository
import app.ride.PricingConfigRepository
import app.ride.RideRepository
import app.shipment.RouteLocationRow
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.snapshots
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Driver
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.typed() = this as MutableState<T>

/**
 * A shipment's tracking (logistics/track/{shipmentId}): the shipment and its carrier kept live and
 * shown by the first commit's ShipmentContent. When the shipment leaves the search without a
 * carrier, or its rating is done, the app goes back to its tabs ([onTab]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShipmentDetails(shipmentId: String, onBack: () -> Unit, onTab: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val palette = LocalPassengerPalette.current
    val session = remember { LogisticsRepository() }
    val shipment = remember(shipmentId) { session.observeShipment(shipmentId) }.collectAsState(null).value
    val driver = remember { mutableStateOf<Driver?>(null) }
    val driverId = shipment?.driverId
    LaunchedEffect(driverId) {
        if (driverId.isNullOrBlank()) {
            driver.value = null
            return@LaunchedEffect
        }
        FirebaseFirestore.getInstance().collection("drivers").document(driverId).snapshots().collect { snap ->
            driver.value = snap.data?.let { RideDocumentParser.parseDriver(snap.id, it) }
        }
    }
    val vehicleTypes = remember { mutableStateOf<List<LogisticsVehicleType>>(emptyList()) }
    LaunchedEffect(shipment?.category) {
        val current = shipment ?: return@LaunchedEffect
        val config = runCatching { PricingConfigRepository().fetchLogisticsVehicleConfig() }.getOrNull() ?: return@LaunchedEffect
        vehicleTypes.value = logisticsPresets(context, config, current.pickupCityId)
            .filter { it.serviceType == if (current.serviceType == LogisticsServiceType.cargo) LogisticsServiceType.cargo else LogisticsServiceType.crane }
            .map { toVehicleType(it, current.category) }
    }
    val userId = remember { FirebaseAuth.getInstance().currentUser?.uid }
    val actions = remember(scope) { ShipmentActions(scope) }
    val leave = { onTab("home"); Unit }
    BackHandler(onBack = onBack)
    ShipmentContent(
        shipment, userId, remember { mutableStateOf(false) }, leave, remember { mutableStateOf(false) }, shipmentId, context, driver,
        { route -> onTab((route as String?) ?: "aio") }, driver.value?.phoneNumber, remember { mutableStateOf(false) }, actions, session,
        palette.primary, false, palette.card, remember { mutableStateOf(false) }, rememberModalBottomSheetState(), palette.textSecondary,
        palette.textPrimary, remember { mutableStateOf<Double?>(null) }, remember { mutableStateOf<Int?>(null) }, null,
        remember { mutableStateOf<String?>(null) }, remember { mutableStateOf<Int?>(null) }, remember { mutableStateOf<LogisticsVehicleType?>(null) },
        vehicleTypes, remember { mutableStateOf<LogisticsVehicleType?>(null) },
    )()
}

/** The ride repository of a shipment's panel: its cancellations go to the shipment of [key]. */
fun SessionRef(key: String?): RideRepository = CancellationRequestHandler(key.orEmpty())

/** Calls [number] in the phone app; nothing without a number. */
fun openContact(context: Context, number: String?) {
    if (number.isNullOrBlank()) return
    runCatching { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** A vehicle type the shipment can move to: another type whose categories allow the shipment's. */
fun supportsShipment(type: LogisticsVehicleType, shipment: Shipment): Boolean =
    type.id != shipment.vehicleType.id && (type.allowedCategories.isEmpty() || shipment.category in type.allowedCategories)

/**
 * The panel while a carrier is searched for: the status, the route and price, and the ways to
 * change the vehicle type (when another fits, [showVehicleTypes]) and to cancel with a reason.
 */
@Composable
fun ShipmentSearchPanel(
    iconColor: Color, shipment: Shipment, trackColor: Color, accentColor: Color, pendingOffer: MutableState<Double?>,
    actions: ShipmentActions, context: Context, session: ShipmentSession, sessionKey: String?, selectedItem: MutableState<Int?>, ad: Ad?,
    showVehicleTypes: MutableState<Boolean>, cancelReason: MutableState<String?>, etaSeconds: MutableState<Int?>,
    selectedVehicle: MutableState<LogisticsVehicleType?>, vehicleTypes: State<List<LogisticsVehicleType>>,
    selectedVehicleType: MutableState<LogisticsVehicleType?>,
) {
    val cancelling = remember { mutableStateOf(false) }
    val reason = remember { mutableStateOf<CancelReason?>(null) }
    val note = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        RideLayout.ModalSheet.shipmentStatusSheet(shipment.status)
        LinearProgressIndicator(Modifier.fillMaxWidth(), color = accentColor, trackColor = trackColor.copy(alpha = 0.2f))
        RouteLocationRow(shipment.pickupLocation.address, false)
        RouteLocationRow(shipment.dropLocation.address, true)
        Text(formatPrice(shipment.price.total), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, color = iconColor)
        if (vehicleTypes.value.any { supportsShipment(it, shipment) }) {
            OutlinedButton(onClick = { showVehicleTypes.value = true }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.passenger_logistics_change_type_title))
            }
        }
        TextButton(onClick = { cancelling.value = true }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.common_cancel), color = LocalPassengerPalette.current.error)
        }
    }
    if (cancelling.value) {
        CancelRideSheet(
            LocalPassengerPalette.current.isDark, reason.value, note.value, { reason.value = it }, { note.value = it },
            { cancelling.value = false },
        ) { code ->
            cancelling.value = false
            cancelReason.value = code
            actions.onPanelAction(session, sessionKey, code)
        }
    }
}

/** The vehicle types the shipment can move to; a pick asks for a carrier of that type at the shipment's price. */
@Composable
fun VehicleTypeList(
    textColor: Color, types: List<LogisticsVehicleType>, actions: ShipmentActions, shipment: Shipment, context: Context,
    session: ShipmentSession, sessionKey: String?, showVehicleTypes: MutableState<Boolean>, dividerColor: Color,
    selectedVehicleType: MutableState<LogisticsVehicleType?>,
) {
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.passenger_logistics_change_type_title), color = textColor, fontWeight = FontWeight.SemiBold)
        for (type in types) {
            Text(
                type.name.ifBlank { type.id }, color = textColor,
                modifier = Modifier.fillMaxWidth().clickable {
                    selectedVehicleType.value = type
                    showVehicleTypes.value = false
                    actions.launch { runCatching { session.requestDriverSearch(sessionKey ?: shipment.id, type, shipment.price) } }
                }.padding(vertical = 8.dp),
            )
        }
    }
}

/** The rating of the carrier after the trip: stars stored on the shipment of [ride]. */
@Composable
fun PassengerRatingDialog(ride: Ride, passenger: Any?, repository: RideRepository, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val stars = remember { mutableStateOf(0) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.passenger_rating_subtitle)) },
        text = { StarRow(stars) },
        confirmButton = {
            TextButton(onClick = {
                scope.launch(block = submitStarsEffect(onDismiss, mutableStateOf(""), LogisticsRepository(), ride.id, stars))
            }, enabled = stars.value > 0) { Text(stringResource(R.string.common_send)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.passenger_rating_no_thanks)) } },
    )
}
