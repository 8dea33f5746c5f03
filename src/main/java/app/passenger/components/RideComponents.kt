package app.passenger.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.passenger.ui2.CancelReason
import app.passenger.ui2.CancelReasonSheet2
import app.passenger.theme.LocalPassengerPalette
import app.payment.AddressNormalizer
import app.passenger.ui2.MapMarkerEta
import app.passenger.ui2.MapLifecycleObserver
import app.passenger.ui2.releaseMapView
import app.passenger.ui2.PassengerActiveRideMapHolder
import app.passenger.ui2.PassengerDriverUi
import app.ride.DriverRefs
import app.ride.PromoStatusLambda
import app.ride.RideRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Driver
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.maps.MapView
import org.maplibre.android.geometry.LatLng as MapLatLng

/** The ride type's name; the fallback text when the ride type has none. */
fun rideTypeLabel(context: Context, ride: Ride, fallbackRes: Int): String =
    ride.rideType.name.ifBlank { context.getString(fallbackRes) }

/** The shown name of a payment type; types without a text of their own show their stored name. */
fun paymentTypeLabel(context: Context, type: PaymentType): String = when (type) {
    PaymentType.cash -> context.getString(R.string.passenger_payment_cash)
    PaymentType.wallet -> context.getString(R.string.passenger_payment_type_wallet)
    PaymentType.zainCash -> context.getString(R.string.wallet_zaincash_title)
    PaymentType.fibCard -> context.getString(R.string.wallet_fib_title)
    PaymentType.areeba -> context.getString(R.string.wallet_areeba_title)
    PaymentType.valvovik -> context.getString(R.string.payment_method_valvovik)
    else -> type.name
}

/** The driver card of a ride: the given driver document, else the driver copied onto the ride. */
fun initialDriverInfo(ride: Ride, driver: Driver?): PassengerDriverUi {
    val d = driver ?: ride.driver ?: Driver()
    val v = d.vehicle
    return PassengerDriverUi(
        d.name, d.id.ifBlank { ride.driverId.orEmpty() }, d.userNumericId, d.phoneNumber, "${v.make} ${v.model}".trim(),
        v.licensePlate, d.photoURL, v.licensePlateCity, v.licensePlateCode, v.licensePlateLetter, v.licensePlateDigits,
        v.licensePlateType, d.rating, v.color.ifBlank { null },
    )
}

/** The ride's driver card, following the driver's document; a ride with no driver id keeps its own copy. */
fun driverInfoFlow(ride: Ride, drivers: DriverRefs): Flow<PassengerDriverUi> {
    val id = ride.driverId ?: ride.driver?.id
    if (id.isNullOrBlank()) return flowOf(initialDriverInfo(ride, null))
    return callbackFlow(PromoStatusLambda(drivers, id)).map { initialDriverInfo(ride, it as Driver?) }
}

/**
 * The active ride's map: pickup, destination and driver markers (each with its ETA), the driver's
 * trail, the route and the trip route; an intercity ride without a trip route
 * gets a straight line.
 */
@Composable
fun RideMap(
    modifier: Modifier,
    pickup: LatLng,
    destination: LatLng,
    driver: LatLng?,
    trail: List<LatLng>,
    routePoints: List<LatLng>,
    tripRoute: List<LatLng>?,
    status: RideStatus,
    isDark: Boolean,
    intercity: Boolean,
    pickupEta: MapMarkerEta?,
    destinationEta: MapMarkerEta?,
    driverEta: MapMarkerEta?,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val mapView = remember { MapView(context) }
    val holder = remember { mutableStateOf<PassengerActiveRideMapHolder?>(null) }
    DisposableEffect(lifecycleOwner, mapView) {
        val observer = MapLifecycleObserver(mapView, 1)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer); releaseMapView(mapView, lifecycleOwner) }
    }
    fun LatLng.point() = MapLatLng(latitude, longitude)
    AndroidView(
        factory = {
            mapView.apply {
                setBackgroundColor(if (isDark) 0xFF141A26.toInt() else 0xFFF2F4F7.toInt())
                getMapAsync { map ->
                    map.setStyle("asset://mapstyles/TaxiMapLight.json")
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(pickup.point(), 14.0))
                    holder.value = PassengerActiveRideMapHolder(map, "asset://mapstyles/TaxiMapLight.json")
                }
            }
        },
        modifier = modifier,
        update = {
            val map = holder.value?.map ?: return@AndroidView
            map.clear()
            fun marker(at: LatLng, title: Int, eta: MapMarkerEta?) = map.addMarker(
                MarkerOptions().position(at.point()).title(context.getString(title)).snippet(eta?.let { "${it.timeText} \u2022 ${it.distanceText}" }),
            )
            fun line(points: List<LatLng>, color: Long) {
                if (points.size > 1) map.addPolyline(PolylineOptions().addAll(points.map { it.point() }).color(color.toInt()).width(4.4f))
            }
            line(trail, 0x4712813F)
            line(routePoints, 0xFF12813F)
            line(if (tripRoute.isNullOrEmpty() && intercity) listOf(pickup, destination) else tripRoute.orEmpty(), 0xFF12813F)
            marker(pickup, R.string.passenger_active_pickup, pickupEta)
            marker(destination, R.string.passenger_map_destination, destinationEta)
            if (driver != null) marker(driver, R.string.passenger_active_driver, driverEta)
        },
    )
}

/**
 * The active ride's panel: status, driver and vehicle (a tap opens the driver sheet), the pickup
 * ETA or the live trip distance, the payment method and the chat, call and share actions.
 */
@Composable
fun RideBottomPanel(
    ride: Ride,
    driver: PassengerDriverUi,
    repo: RideRepository,
    onChat: (String) -> Unit,
    onCall: () -> Unit,
    onDriverInfo: (Boolean) -> Unit,
    onPaymentMethod: () -> Unit,
    onCancel: (String) -> Unit,
    liveTripDistanceKm: Double?,
    showPaymentMethod: Boolean,
    unreadCount: Int,
    pickupEtaSeconds: Double?,
    pickupEtaKm: Double?,
    onShare: (() -> Unit)?,
) {
    val context = LocalContext.current
    StyledCard(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val statusText = when (ride.status) {
                RideStatus.driverArrived -> stringResource(R.string.passenger_active_driver_arrived)
                RideStatus.inProgress -> stringResource(R.string.passenger_active_in_progress)
                RideStatus.paymentRequested -> stringResource(R.string.passenger_active_payment_requested)
                RideStatus.paymentConfirmed -> stringResource(R.string.passenger_active_payment_confirmed)
                else -> stringResource(R.string.passenger_active_ride_banner_title)
            }
            Text(statusText, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Column(Modifier.fillMaxWidth().clickable { onDriverInfo(true) }) {
                Text(driver.name.ifBlank { stringResource(R.string.passenger_active_driver) }, fontWeight = FontWeight.SemiBold)
                Text("${driver.vehicleDisplayName.ifBlank { rideTypeLabel(context, ride, R.string.passenger_active_vehicle_fallback) }} ${driver.plate}".trim())
            }
            if (pickupEtaSeconds != null && pickupEtaKm != null) {
                val minutes = ((pickupEtaSeconds / 60.0) + 0.5).toInt().coerceAtLeast(1)
                Text(stringResource(R.string.passenger_eta_minutes_short, minutes.toString()) + " \u2022 " +
                    stringResource(R.string.passenger_eta_km_short, String.format(java.util.Locale.US, "%.1f", pickupEtaKm)))
            } else if (liveTripDistanceKm != null) {
                Text(stringResource(R.string.passenger_eta_km_short, String.format(java.util.Locale.US, "%.1f", liveTripDistanceKm)))
            }
            if (showPaymentMethod) {
                TextButton(onClick = onPaymentMethod) {
                    Text(paymentTypeLabel(context, ride.paymentMethod?.type ?: PaymentType.cash))
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = { onChat(ride.id) }) {
                    Text(stringResource(R.string.passenger_chat_title) + if (unreadCount > 0) " ($unreadCount)" else "")
                }
                TextButton(onClick = onCall) { Text(stringResource(R.string.passenger_ride_details_call_driver)) }
                if (onShare != null) TextButton(onClick = onShare) { Text(stringResource(R.string.share_trip_title)) }
            }
        }
    }
}

/**
 * The sheet asking why the ride is cancelled: the first commit's CancelReasonSheet2 (the reasons to
 * pick from and, for another reason, the passenger's words) in a bottom sheet. Confirming hands on
 * the reason: the typed words when there are any, else the picked reason's code.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelRideSheet(
    isDark: Boolean,
    reason: CancelReason?,
    note: String,
    onReason: (CancelReason?) -> Unit,
    onNote: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    val reasons = listOf(
        CancelReason.WaitedTooLong, CancelReason.DriverTooFar, CancelReason.PlansChanged, CancelReason.FoundAnotherRide,
        CancelReason.Emergency, CancelReason.PaymentIssue, CancelReason.OtherReason,
    ).map { it.code }
    val selected = remember { mutableStateOf(reason?.code) }
    val other = remember { mutableStateOf(note) }
    val visible = remember { mutableStateOf(true) }
    val palette = LocalPassengerPalette.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        CancelReasonSheet2(
            palette.textPrimary, palette.textSecondary, isDark, selected.value == CancelReason.OtherReason.code,
            { picked ->
                onReason(selected.value?.let(AddressNormalizer::parseCancelReason))
                onNote(other.value)
                onConfirm(picked)
            },
            {}, selected.value != null, reasons, selected, other, visible,
        )
    }
}

/**
 * The offer screen's header: the title, the fare label and amount (faded while dimmed) and the
 * code field, with a clear action while it holds text and the apply button.
 */
@Composable
fun OfferHeader(
    title: String,
    label: String,
    amountText: String,
    value: String,
    onValueChange: (Any?) -> Unit,
    dimmed: Boolean,
    enabled: Boolean,
    maxLines: Int,
    onClaimedChange: (Any?) -> Unit,
    onClear: () -> Unit,
    onApply: () -> Unit,
    onPrimaryAction: () -> Unit,
    onFocusAction: () -> Unit,
    onOfferAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onExtraAction: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            val color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (dimmed) 0.5f else 1f)
            Text(label, color = color)
            Text(amountText, color = color, fontWeight = FontWeight.SemiBold)
        }
        OutlinedTextField(
            value, { onValueChange(it) }, Modifier.fillMaxWidth(), enabled = enabled, maxLines = maxLines,
            trailingIcon = if (value.isEmpty()) null else ({ TextButton(onClick = onClear) { Text("\u2715") } }),
        )
        Button(onClick = onApply, modifier = Modifier.fillMaxWidth(), enabled = enabled && value.isNotBlank()) { Text(title) }
    }
}
