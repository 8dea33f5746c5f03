/*
 * Renders one shipment screen, choosing among a loading view, a live map with a ride panel once a
 * driver is assigned, a rating prompt for closed shipments, an empty view that calls onAction for
 * other non-searching statuses, and a search map with an offer panel. Every input arrives through
 * the constructor, and the MutableState fields are shared with child composables, so their writes
 * trigger recomposition here. For assigned shipments, a pickup-to-drop route is fetched once per
 * coordinate pair and session, and its duration and distance become map ETA labels through
 * etaLabel.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.passenger.ui2

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.components.MainBottomBar as PromoBanner
import app.passenger.components.RideBottomPanel as RideDetailsPanel
import app.passenger.components.RideMap
import app.components.AppCard
import app.passenger.directions.DirectionsClient
import app.passenger.logistics.ShipmentActions
import app.passenger.screens.ModalSheet2
import app.passenger.screens.RouteNavigationRow
import app.passenger.components.initialDriverInfo as toDriverInfo
import app.passenger.session.ShipmentSession
import app.components.SurfaceStyle
import app.passenger.theme.LocalMapConfig
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Driver
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import com.toptaxi.passenger.R
import java.util.Locale

/**
 * Callers build this with state they own; invoke reads the State and MutableState values during
 * composition, so it must be called from a composable scope.
 */
class ShipmentContent(
    val shipment: Shipment?,
    val currentUserId: String?,
    val ratingDismissed: MutableState<Boolean>,
    val onAction: () -> Unit,
    val isExpanded: MutableState<Boolean>,
    val sessionKey: String?,
    val context: Context,
    val driverState: State<Driver?>,
    val onSend: (Any?) -> Unit,
    val contactNumber: String?,
    val showRating: MutableState<Boolean>,
    val actions: ShipmentActions,
    val session: ShipmentSession,
    val accentColor: Color,
    val compact: Boolean,
    val surfaceColor: Color,
    val showVehicleTypes: MutableState<Boolean>,
    val sheetState: SheetState,
    val iconColor: Color,
    val trackColor: Color,
    val pendingOffer: MutableState<Double?>,
    val selectedItem: MutableState<Int?>,
    val ad: Ad?,
    val cancelReason: MutableState<String?>,
    val etaSeconds: MutableState<Int?>,
    val selectedVehicle: MutableState<LogisticsVehicleType?>,
    val vehicleTypes: State<List<LogisticsVehicleType>>,
    val selectedVehicleType: MutableState<LogisticsVehicleType?>
) {

    /**
     * The when branches are tested in order, so an assigned driver wins over the
     * closed-and-unrated check, and pending or searching shipments fall through to the final
     * branch.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when {
            shipment == null -> {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The indicator is given no progress value, so it runs indeterminately until a
                    // shipment arrives.
                    LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 24.dp))
                    Spacer(Modifier.height(12.dp))
                    Text(stringResource(R.string.passenger_logistics_loading))
                }
            }
            // While this phase holds, isExpanded alone switches between the full-screen sheet and
            // the map view.
            shipment.jobPhase.hasAssignedDriver -> {
                if (isExpanded.value) {
                    // The sheet is keyed by shipment id, and its dismiss lambda is remembered so
                    // the same instance survives recompositions.
                    ModalSheet2(
                        "shipment_${shipment.id}",
                        remember { { isExpanded.value = false } }
                    )
                } else {
                    Box(Modifier.fillMaxSize()) {
                        // Maps API key from the manifest meta-data, empty when missing
                        val apiKey = remember {
                            // Any exception from the package manager lookup is swallowed, leaving
                            // this initial value as the key.
                            var key = ""
                            try {
                                val info = context.packageManager
                                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                                val value = info.metaData?.getString("com.google.android.geo.API_KEY")
                                if (value != null) {
                                    key = value
                                }
                            } catch (e: Exception) {
                            }
                            key
                        }
                        // Remembered without keys, so the client is built once with the key read
                        // on first composition.
                        val directionsClient = remember { DirectionsClient(apiKey) }
                        // Keyed on the raw latitude and longitude, so the same LatLng instance is
                        // returned until the coordinates change, which keeps the route effect
                        // below from restarting on every recomposition.
                        val pickup = remember(
                            shipment.pickupLocation.coordinate.latitude,
                            shipment.pickupLocation.coordinate.longitude
                        ) {
                            LatLng(
                                shipment.pickupLocation.coordinate.latitude,
                                shipment.pickupLocation.coordinate.longitude
                            )
                        }
                        val drop = remember(
                            shipment.dropLocation.coordinate.latitude,
                            shipment.dropLocation.coordinate.longitude
                        ) {
                            LatLng(
                                shipment.dropLocation.coordinate.latitude,
                                shipment.dropLocation.coordinate.longitude
                            )
                        }
                        // Not remembered, so the driver position is re-read from driverState on
                        // every recomposition.
                        val driverLatLng = driverState.value?.currentLocation?.let {
                            LatLng(it.latitude, it.longitude)
                        }
                        // These three states are recreated when sessionKey changes, which clears
                        // the route line and the ETA inputs back to empty and null.
                        val routePoints = remember(sessionKey) { mutableStateOf(emptyList<LatLng>()) }
                        val routeDuration = remember(sessionKey) { mutableStateOf<Int?>(null) }
                        val routeDistance = remember(sessionKey) { mutableStateOf<Int?>(null) }
                        // This is keyed on pickup, drop and sessionKey, so the route is fetched
                        // again when the coordinates change or when the state it writes is
                        // recreated for a new sessionKey. A null route leaves the previous values
                        // in place.
                        LaunchedEffect(pickup, drop, sessionKey) {
                            // If the keys change while this runs, the effect's coroutine is
                            // cancelled and a new fetch starts.
                            val route = directionsClient.fetchRoute(pickup, drop)
                            if (route != null) {
                                routePoints.value = route.points
                                routeDuration.value = route.durationSeconds
                                routeDistance.value = route.distanceMeters
                            }
                        }
                        // Keyed only on shipment id and status, so driver updates do not rebuild
                        // this object; here it only supplies the status that decides which ETA
                        // label to show.
                        val ride = remember(shipment.id, shipment.status) {
                            Ride.from(shipment, driverState.value)
                        }
                        // Both labels come from the same pickup-to-drop route; the pickup label is
                        // shown only while the driver is assigned or has arrived, and the drop
                        // label only during the trip and payment statuses.
                        val pickupEta = if (ride.status != RideStatus.driverAssigned &&
                            ride.status != RideStatus.driverArrived
                        ) null else etaLabel(routeDuration, routeDistance)
                        val dropEta = if (ride.status != RideStatus.inProgress &&
                            ride.status != RideStatus.paymentRequested &&
                            ride.status != RideStatus.paymentConfirmed
                        ) null else etaLabel(routeDuration, routeDistance)
                        RideMap(
                            Modifier.fillMaxSize(),
                            pickup,
                            drop,
                            driverLatLng,
                            emptyList(),
                            routePoints.value,
                            null,
                            ride.status,
                            LocalMapConfig.current.style,
                            false,
                            pickupEta,
                            dropEta,
                            null
                        )
                        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                            Column(
                                Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Rebuilt on every recomposition from the latest driver state,
                                // unlike the remembered ride above, so the panel and dialog see
                                // current driver data.
                                val currentRide = Ride.from(shipment, driverState.value)
                                val driverInfo = toDriverInfo(currentRide, driverState.value)
                                // The first callback sets isExpanded, so the next composition
                                // shows the sheet branch instead of this map; panel actions go to
                                // actions.onPanelAction together with the session and its key.
                                RideDetailsPanel(
                                    currentRide,
                                    driverInfo,
                                    remember(sessionKey) { SessionRef(sessionKey) },
                                    { _: Any? -> isExpanded.value = true },
                                    { openContact(context, contactNumber) },
                                    { _: Any? -> onAction() },
                                    { showRating.value = true },
                                    { value: Any? -> actions.onPanelAction(session, sessionKey, value) },
                                    null,
                                    false,
                                    0,
                                    null,
                                    null,
                                    null
                                )
                                // The dialog stays up while showRating is true; the panel callback
                                // sets it and the dialog's dismiss callback clears it.
                                if (showRating.value) {
                                    PassengerRatingDialog(
                                        currentRide,
                                        currentRide.passenger,
                                        remember(sessionKey) { SessionRef(sessionKey) },
                                        { showRating.value = false }
                                    )
                                }
                            }
                            Spacer(Modifier.size(6.dp))
                            // Both banner callbacks route through onSend; the second one always
                            // passes null.
                            PromoBanner(null, "aio", onSend, { onSend(null) }, null, null, true)
                        }
                    }
                }
            }
            // The prompt appears only for a closed, unrated shipment owned by the current user
            // that has not been dismissed; a null currentUserId never matches.
            shipment.status == ShipmentStatus.closed &&
                shipment.rating == null &&
                currentUserId != null &&
                shipment.userId == currentUserId &&
                !ratingDismissed.value -> RouteNavigationRow(
                    shipment.id,
                    {
                        // Set before onAction so that on recomposition this branch no longer
                        // matches and the prompt is not shown again.
                        ratingDismissed.value = true
                        onAction()
                    }
                )
            // Covers every status other than pending and searching that the earlier branches did
            // not catch.
            shipment.status != ShipmentStatus.pending && shipment.status != ShipmentStatus.searching -> {
                // Keyed on status, so onAction runs once for each new status value rather than on
                // every recomposition.
                LaunchedEffect(shipment.status) {
                    onAction()
                }
                Box(Modifier.fillMaxSize())
            }
            else -> {
                // Reached only while the shipment is pending or searching.
                Box(Modifier.fillMaxSize()) {
                    ShipmentRouteMap(
                        shipment,
                        driverState.value?.currentLocation,
                        Modifier.fillMaxSize(),
                        false,
                        false
                    )
                    // The card's accent tint uses alpha 0.12 in compact mode and 0.18 otherwise.
                    AppCard(
                        Modifier.align(Alignment.BottomCenter).fillMaxWidth().wrapContentHeight(),
                        SurfaceStyle.Elevated,
                        RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                        surfaceColor,
                        accentColor.copy(alpha = if (compact) 0.12f else 0.18f),
                        null,
                        null
                    ) {
                        // The shared MutableStates are passed straight through, so any writes the
                        // panel makes, such as to showVehicleTypes, are read by this composable.
                        ShipmentSearchPanel(
                            iconColor,
                            shipment,
                            trackColor,
                            accentColor,
                            pendingOffer,
                            actions,
                            context,
                            session,
                            sessionKey,
                            selectedItem,
                            ad,
                            showVehicleTypes,
                            cancelReason,
                            etaSeconds,
                            selectedVehicle,
                            vehicleTypes,
                            selectedVehicleType
                        )
                    }
                    // The sheet is composed only while showVehicleTypes is true, and dismissing it
                    // sets the flag back to false.
                    if (showVehicleTypes.value) {
                        // Filtered again on each recomposition, so only types that
                        // supportsShipment accepts for this shipment are listed; an empty result
                        // still opens the sheet.
                        val compatibleTypes = vehicleTypes.value.filter { supportsShipment(it, shipment) }
                        ModalBottomSheet(
                            onDismissRequest = { showVehicleTypes.value = false },
                            sheetState = sheetState,
                            containerColor = surfaceColor
                        ) {
                            // The list receives showVehicleTypes and selectedVehicleType, the same
                            // states this screen and the search panel read.
                            VehicleTypeList(
                                trackColor,
                                compatibleTypes,
                                actions,
                                shipment,
                                context,
                                session,
                                sessionKey,
                                showVehicleTypes,
                                accentColor,
                                selectedVehicleType
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * etaLabel has no instance state, so it can be called from any branch or from outside the
     * class.
     */
    companion object {
        // Rounded minutes (at least one) and kilometres, both localized for Arabic
        fun etaLabel(durationSeconds: State<Int?>, distanceMeters: State<Int?>): MapMarkerEta? {
            // A missing duration or distance returns null, so the map shows no label until the
            // route fetch has filled both.
            val seconds = durationSeconds.value ?: return null
            val meters = distanceMeters.value ?: return null
            // Adding 0.5 before truncating rounds to the nearest minute: 89 seconds gives 1.48
            // plus 0.5, which is 1.98, then 1; 150 seconds gives 3.
            var minutes = (seconds / 60.0 + 0.5).toInt()
            // A 0-second route rounds to 0, and this lifts it to 1, so the label never shows zero
            // minutes.
            if (minutes < 1) {
                minutes = 1
            }
            // Integer meters become fractional kilometres: 12345 becomes 12.345.
            val km = meters / 1000.0
            // Only the default locale's language is compared, so any region variant of that
            // language gets the alternate suffixes.
            val arabic = Locale.getDefault().language == "ar"
            val time = if (arabic) "$minutes \u062f" else "$minutes min"
            // One decimal place in the default locale, so 12.345 becomes 12.3 and the decimal
            // separator follows the locale; negative distances are clamped to 0.0 first.
            val distance = String.format(Locale.getDefault(), "%.1f", km.coerceAtLeast(0.0))
                .plus(if (arabic) " \u0643\u0645" else " km")
            return MapMarkerEta(time, distance)
        }
    }
}
