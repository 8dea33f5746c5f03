package app.passenger.ui2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationCompat
import app.passenger.components.paymentTypeLabel
import app.passenger.data.EmergencyRepository
import app.passenger.directions.DirectionsClient
import app.passenger.theme.LocalPassengerPalette
import app.ride.RideRepository
import app.ride.SosEventWriter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

// The active ride screen's pieces that RideScreenKt.RideScreen calls and no file declares, written
// from its calls; the alerts and actions run the first commit's effects (DriverHornEffect,
// SpeedingAlertCheck, runRideStatusAlert, DriverNearbyNotifier, HornNotifyAction, the driver dialer).

/**
 * What the alerts of a ride remember between runs: RideScreen keys its own states on the whole
 * ride, so they start over with each update, while the effects compare with what they saw last.
 */
internal object RideAlertMemory {
    private val states = HashMap<String, MutableState<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> state(rideId: String, name: String, initial: T): MutableState<T> =
        states.getOrPut("$rideId/$name") { mutableStateOf(initial) } as MutableState<T>
}

/** The ride's status in the notification shade while it is under way; a finished ride's is removed. */
fun syncRideStatusNotification(ride: Ride, context: Context) {
    val manager = context.getSystemService(NotificationManager::class.java) ?: return
    val id = ride.id.hashCode()
    val title = when (ride.status) {
        RideStatus.driverAssigned -> R.string.parity18f_driver_on_way
        RideStatus.driverArrived -> R.string.passenger_active_driver_arrived
        RideStatus.inProgress -> R.string.passenger_active_in_progress
        RideStatus.paymentRequested -> R.string.passenger_active_payment_requested
        RideStatus.paymentConfirmed -> R.string.passenger_active_payment_confirmed
        else -> null
    }
    if (title == null) {
        manager.cancel(id)
        return
    }
    val notification = NotificationCompat.Builder(context, "seltetix_passenger_updates")
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(context.getString(title))
        .setContentText(ride.dropLocation.address)
        .setOnlyAlertOnce(true)
        .setOngoing(true)
        .build()
    runCatching { manager.notify(id, notification) }
}

/** Vibrates on a change of the ride's status (runRideStatusAlert) and notes the driver's arrival. */
suspend fun handleArrivalAlert(ride: Ride, context: Context, shown: MutableState<Boolean>, message: MutableState<String?>) {
    runRideStatusAlert(ride, context, RideAlertMemory.state(ride.id, "status", false), RideAlertMemory.state(ride.id, "statusSeen", null))
    if (ride.status == RideStatus.driverArrived && !shown.value) {
        shown.value = true
        message.value = context.getString(R.string.passenger_active_driver_arrived)
    }
}

/** The driver's horn: sound, vibration and a toast when the ride reports a new horn time (DriverHornEffect). */
suspend fun handleDriverHorn(ride: Ride, context: Context, haptic: HapticFeedback, shown: MutableState<Boolean>, message: MutableState<String?>) {
    val last = RideAlertMemory.state<Date?>(ride.id, "horn", null)
    val fresh = ride.lastDriverHornAt != null && ride.lastDriverHornAt != last.value
    coroutineScope { DriverHornEffect(ride, context, haptic, RideAlertMemory.state(ride.id, "hornSeen", false), last)(this) }
    if (fresh && shown.value.not()) {
        shown.value = true
        message.value = context.getString(R.string.passenger_active_driver_horned)
    }
}

/** The speeding alert when the ride reports a new speeding time (SpeedingAlertCheck). */
suspend fun handleSpeedingAlert(ride: Ride, context: Context, haptic: HapticFeedback, show: MutableState<Boolean>, message: MutableState<String?>) {
    val last = RideAlertMemory.state<Date?>(ride.id, "speeding", null)
    val fresh = ride.lastSpeedingAt != null && ride.lastSpeedingAt != last.value
    SpeedingAlertCheck(ride, context, haptic, RideAlertMemory.state(ride.id, "speedingSeen", false), last).invokeSuspend()
    if (fresh && RideAlertMemory.state(ride.id, "speedingSeen", false).value) {
        show.value = true
        message.value = ride.lastSpeedKph?.let { "${it.toInt()} km/h" }
    }
}

/** The one "driver nearby" alert of a ride (DriverNearbyNotifier), once the driver is within a kilometre of the pickup. */
suspend fun handleDriverNearPickup(driver: LatLng?, ride: Ride, pickup: LatLng, haptic: HapticFeedback, context: Context, notified: MutableState<Boolean>) {
    val once = RideAlertMemory.state(ride.id, "nearby", false)
    if (driver == null || once.value) return
    coroutineScope { DriverNearbyNotifier(pickup, ride, driver, haptic, context, once)(this) }
    notified.value = once.value
}

/**
 * Follows the passenger's position while a driver is on the way or the trip runs: every ten seconds
 * it is stored on the ride (RideLocationUpdater2), and during the trip the distance left to the
 * drop-off is shown. Returns what stops it.
 */
fun trackPassengerLocation(ride: Ride, context: Context, client: FusedLocationProviderClient, liveTripDistanceKm: MutableState<Double?>, scope: CoroutineScope, repo: RideRepository): () -> Unit {
    if (ride.status !in setOf(RideStatus.driverAssigned, RideStatus.driverArrived, RideStatus.inProgress)) return {}
    val job = scope.launch {
        while (isActive) {
            val location = runCatching { client.lastLocation.await() }.getOrNull()
            if (location != null) {
                RideLocationUpdater2(repo, ride, location)
                if (ride.status == RideStatus.inProgress) {
                    val drop = ride.dropLocation.coordinate
                    val meters = FloatArray(1)
                    android.location.Location.distanceBetween(location.latitude, location.longitude, drop.latitude, drop.longitude, meters)
                    liveTripDistanceKm.value = meters[0] / 1000.0
                }
            }
            delay(10_000)
        }
    }
    return { job.cancel() }
}

/**
 * The routes on the ride map and their times: the driver's way to the pickup while they come, the
 * trip from the driver (or the pickup) to the drop-off once it runs. The same request is not sent twice.
 */
suspend fun refreshRoutes(
    ride: Ride, pickup: LatLng, destination: LatLng, driver: LatLng?,
    pickupEtaKm: MutableState<Double?>, pickupEtaSeconds: MutableState<Double?>,
    tripRemainingKm: MutableState<Double?>, tripRemainingSeconds: MutableState<Double?>,
    pickupRoute: MutableState<List<LatLng>>, tripRoute: MutableState<List<LatLng>?>,
    requestKey: MutableState<String?>, directions: DirectionsClient,
) {
    val toPickup = ride.status == RideStatus.driverAssigned || ride.status == RideStatus.driverArrived
    val onTrip = ride.status == RideStatus.inProgress || ride.status == RideStatus.paymentRequested
    val origin = if (toPickup) driver ?: return else driver ?: pickup
    val target = if (toPickup) pickup else if (onTrip) destination else return
    val key = "${ride.status}:$origin:$target"
    if (requestKey.value == key) return
    requestKey.value = key
    val route = directions.fetchRoute(origin, target) ?: return
    if (toPickup) {
        pickupRoute.value = route.points
        pickupEtaKm.value = route.distanceMeters / 1000.0
        pickupEtaSeconds.value = route.durationSeconds.toDouble()
    } else {
        tripRoute.value = route.points
        tripRemainingKm.value = route.distanceMeters / 1000.0
        tripRemainingSeconds.value = route.durationSeconds.toDouble()
    }
}

/** A TopBox delivery's recipient and the distance left, over the map. */
@Composable
fun TopBoxDeliveryInfo(recipientName: String?, remainingKm: Double?) {
    Column(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
        recipientName?.let { Text(it, color = Color.White, fontWeight = FontWeight.SemiBold) }
        remainingKm?.let { Text(stringResource(R.string.passenger_eta_km_short, String.format(java.util.Locale.US, "%.1f", it)), color = Color.White) }
    }
}

/** The emergency call of the SOS sheet: the alert is recorded with the ride and the dialer opens (the SOS panel's call). */
fun callEmergency(context: Context) {
    ScopedContextAction(CoroutineScope(Dispatchers.IO), context, EmergencyRepository(), SosEventWriter, 7).invoke()
}

/** The SOS sheet: share the trip, write to the safety team, call the emergency number. */
@Composable
fun ColumnScope.SosSheetContent(onShareTrip: () -> Unit, onSendSos: () -> Unit, onCallEmergency: () -> Unit) {
    val palette = LocalPassengerPalette.current
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        LabeledButton(stringResource(R.string.share_trip_title), stringResource(R.string.share_trip_description), Icons.Filled.Share, palette.accent, onShareTrip)
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        LabeledButton(stringResource(R.string.passenger_sos_chat), stringResource(R.string.passenger_sos_chat_description), Icons.Filled.Chat, palette.warning, onSendSos)
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        LabeledButton(stringResource(R.string.passenger_sos_call), stringResource(R.string.passenger_sos_description), Icons.Filled.Call, Color(0xFFDC2626), onCallEmergency)
    }
}

/** The safety chat opened from the SOS sheet: the note to the safety team and the sent snackbar. */
@Composable
fun ColumnScope.SosSentSheetContent(snackbarHostState: SnackbarHostState, scope: CoroutineScope, sentMessage: String, note: MutableState<String>) {
    SosChatSheetContent(snackbarHostState, scope, FirebaseAuth.getInstance().currentUser?.uid.orEmpty(), note)
    SnackbarHost(snackbarHostState)
}

/**
 * The share sheet: the trip's summary, sharing its text (with the tracking link once it is made)
 * through the system's share and by SMS, and sending it to each trusted contact.
 */
@Composable
fun ColumnScope.ShareTripSheetContent(
    shareText: String, context: Context, contacts: List<TrustedContact>, rideType: String, driverName: String, vehicle: String,
    ride: Ride, duration: String, visible: MutableState<Boolean>, onOpenTrustedContacts: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.share_trip_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        TitleSubtitle(stringResource(R.string.passenger_ride_details_ride_type), rideType)
        TitleSubtitle(stringResource(R.string.share_trip_driver), driverName)
        TitleSubtitle(stringResource(R.string.share_trip_vehicle), vehicle)
        TitleSubtitle(stringResource(R.string.share_trip_pickup), ride.pickupLocation.address.ifBlank { "-" })
        TitleSubtitle(stringResource(R.string.share_trip_dropoff), ride.dropLocation.address.ifBlank { "-" })
        TitleSubtitle(stringResource(R.string.share_trip_eta), duration)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button({ shareTrip(context, shareText, null) }, Modifier.weight(1f)) { Text(stringResource(R.string.share_trip_share_action)) }
            OutlinedButton({ shareTrip(context, shareText, "") }, Modifier.weight(1f)) { Text(stringResource(R.string.share_trip_sms)) }
        }
        Text(stringResource(R.string.share_trip_trusted), fontWeight = FontWeight.SemiBold)
        for (contact in contacts) TrustedContactItem(contact) { shareTrip(context, shareText, contact.phone) }
        if (contacts.isEmpty()) TextButton(onClick = { visible.value = false; onOpenTrustedContacts() }) { Text(stringResource(R.string.share_trip_trusted)) }
    }
}

/** Shares the trip's text: through the share chooser without a number, else by SMS (to the number, when it is not blank). */
fun shareTrip(context: Context, text: String, smsTo: String?) {
    val intent = if (smsTo == null) {
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), context.getString(R.string.share_trip_title))
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse("sms:$smsTo")).putExtra("sms_body", text)
    }
    runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** The ride's tracking link (ShareTrackLinkLoader over the ride's share token), or null when it can't be made. */
suspend fun RideRepository.createTrackingLink(rideId: String): String? {
    val ride = runCatching { getRide(rideId) }.getOrNull() ?: return null
    val link = mutableStateOf("")
    ShareTrackLinkLoader(this, ride, link)()
    return link.value.ifBlank { null }
}

/** The driver sheet: the driver and car, the plate to copy, then message, call and the ride's details. */
@Composable
fun ColumnScope.DriverInfoSheetContent(driver: PassengerDriverUi, onDismiss: () -> Unit, onDetails: () -> Unit, ride: Ride, onMessage: () -> Unit, onCall: () -> Unit) {
    val clipboard = LocalClipboardManager.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.passenger_ride_detail_title), style = MaterialTheme.typography.titleLarge)
        Text(driver.name.ifBlank { stringResource(R.string.passenger_active_driver) }, color = MaterialTheme.colorScheme.onSurfaceVariant)
        driver.rating?.let { Text("\u2605 " + String.format(java.util.Locale.US, "%.1f", it)) }
        Text(driver.vehicleDisplayName + (driver.vehicleColor?.let { " \u2022 $it" } ?: ""))
        Surface(onClick = { clipboard.setText(AnnotatedString(driver.plate)) }, shape = RoundedCornerShape(10.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
            Text(driver.plate, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontWeight = FontWeight.Bold)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlinedButton(onMessage, Modifier.weight(1f)) { Text(stringResource(R.string.passenger_history_chat_driver)) }
            OutlinedButton(onCall, Modifier.weight(1f)) { Text(stringResource(R.string.passenger_ride_details_call_driver)) }
        }
        Button({ onDismiss(); onDetails() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.passenger_active_tap_for_details)) }
    }
}

/**
 * The payment method sheet: the passenger's methods (default first); choosing one stores it as the
 * passenger's method (RideRepository.updatePaymentMethod) and closes the sheet.
 */
@Composable
fun ColumnScope.PaymentMethodSheetContent(
    methods: List<PaymentMethod>, selectedId: MutableState<String>, ride: Ride, isUpdating: MutableState<Boolean>,
    scope: CoroutineScope, repo: RideRepository, onDismiss: () -> Unit, context: Context,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.parity18_payment_method), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        for (method in methods) {
            val key = method.id.ifBlank { method.type.name }
            Row(Modifier.fillMaxWidth().clickable { selectedId.value = key }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selectedId.value == key, { selectedId.value = key })
                Text(method.name.ifBlank { paymentTypeLabel(context, method.type) })
            }
        }
        Button(
            onClick = {
                val method = methods.firstOrNull { it.id.ifBlank { it.type.name } == selectedId.value }
                val userId = ride.userId
                if (method != null && userId != null) {
                    isUpdating.value = true
                    scope.launch {
                        runCatching { repo.updatePaymentMethod(userId, method) }
                        isUpdating.value = false
                        onDismiss()
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isUpdating.value,
        ) { Text(stringResource(R.string.common_done)) }
    }
}

/**
 * The ride banner over the app (ScreenContentBuilder's RideBanner): the ride's state and its driver
 * or drop-off; a tap leads back to the ride.
 */
@Composable
fun RideBanner(ride: Ride, onClick: () -> Unit, modifier: Modifier) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val title = when (ride.status) {
        RideStatus.pending, RideStatus.requested, RideStatus.searching -> R.string.passenger_searching_title
        RideStatus.driverArrived -> R.string.passenger_active_driver_arrived
        RideStatus.inProgress -> R.string.passenger_active_in_progress
        RideStatus.paymentRequested -> R.string.passenger_active_payment_requested
        else -> R.string.passenger_active_ride_banner_title
    }
    Surface(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(16.dp), color = LocalPassengerPalette.current.primary, shadowElevation = 6.dp) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(stringResource(title), color = Color.White, fontWeight = FontWeight.SemiBold)
            Text(ride.rideSubtitle(context), color = Color.White)
        }
    }
}

/** Tells whether a chat message is the one with the given id (ChatMessageSender's failed send). */
class MessageMatchLambda(private val messageId: String, private val kind: Int) : (com.seltetix.core.models.ChatMessage) -> Boolean {
    override fun invoke(message: com.seltetix.core.models.ChatMessage): Boolean = message.id == messageId
}

/** The cancel sheet's reasons to pick from (their codes), each shown by its text; the picked one is marked. */
@Composable
fun CancelReasonOptions(reasons: List<String>, selectedReasonState: MutableState<String?>, textColor: Color) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        for (code in reasons) {
            Row(Modifier.fillMaxWidth().clickable { selectedReasonState.value = code }.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selectedReasonState.value == code, { selectedReasonState.value = code })
                Text(stringResource(AddressNormalizer.parseCancelReason(code).labelRes), color = textColor)
            }
        }
    }
}
