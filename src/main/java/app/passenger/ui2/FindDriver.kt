package app.passenger.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.components.CancelRideSheet

import app.passenger.theme.LocalPassengerPalette
import app.payment.formatAmount
import app.ride.PricingConfigRepository
import app.ride.RideRepository
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.UrgencyConfig
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch

/**
 * The driver search (route findDriver, what StringUtils.RideContent shows for the searching
 * ride), drawn by the first commit's sheet (RideSheetContent) from these states: the ride live from
 * its document; its searching panel (the offer, the rush, the cancel), the passenger's own fare
 * (RideSearchStep.CUSTOM_OFFER, sent by FareUpdateLambda) and the ride type change (RIDE_TYPE, the
 * city's types); the rush confirmation (the city's UrgencyConfig fee added to the offer) and the
 * cancel sheet that the sheet opens; and the expiry that checkRideExpiry runs, after which the
 * search ends with no driver.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RideContent(
    ride: Ride,
    repository: RideRepository,
    onBack: () -> Unit,
    onToggleVoiceGuidance: (Any?) -> Unit,
    onHome: () -> Unit,
    onNavigate: (Any?) -> Unit,
    onTrustedContact: () -> Unit,
    onCallEmergency: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val colors = LocalPassengerPalette.current
    val live = remember(ride.id) { mutableStateOf(ride) }
    val step = remember { mutableStateOf(RideSearchStep.SEARCHING) }
    val title = remember { mutableStateOf<Int?>(R.string.passenger_searching_title) }
    val loading = remember { mutableStateOf(false) }
    val urgency = remember { mutableStateOf<UrgencyConfig?>(null) }
    val cityTypes = remember { mutableStateOf<List<com.seltetix.core.models.RideType>>(emptyList()) }
    // The pricing signals of a type change (none loaded here: the sheet hands the slot on as it is).
    val signals = remember { mutableStateOf<Ride?>(null) }
    val pricing = remember { PricingConfigRepository() }
    val promos = remember { app.ride.PromoRepository() }
    val interactions = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    val expanded = remember { mutableStateOf(false) }
    val dragging = remember { mutableStateOf(false) }
    val settingUp = remember { mutableStateOf(false) }
    val refreshing = remember { mutableStateOf(false) }
    val confirmRush = remember { mutableStateOf(false) }
    val cancelling = remember { mutableStateOf(false) }
    val reason = remember { mutableStateOf<CancelReason?>(null) }
    val note = remember { mutableStateOf("") }
    // The passenger's fare starts at the ride's offer; the code sends no less than the estimate or 1000.
    val base = ride.estimatedFare.coerceAtLeast(1000.0)
    val fare = remember { mutableStateOf((ride.offeredFare ?: ride.estimatedFare).coerceAtLeast(base)) }

    DisposableEffect(ride.id) {
        val registration = repository.ridesCollection.document(ride.id).addSnapshotListener { snapshot, _ ->
            val updated = snapshot?.let { repository.rideFromDoc(it) } ?: return@addSnapshotListener
            live.value = updated
            RideFlowCoordinator.updateActiveRide(updated)
        }
        onDispose { registration.remove() }
    }
    LaunchedEffect(ride.id) { checkRideExpiry(ride, repository) }
    LaunchedEffect(ride.pickupCityId) {
        val config = runCatching { PricingConfigRepository().fetchTaxiConfig() }.getOrNull()
        val city = config?.cityOverrideOrNull(ride.pickupCityId) ?: config?.rootTaxiPricingData()
        urgency.value = city?.urgencyConfig
        cityTypes.value = city?.rideTypes.orEmpty().filter { it.isActive }.map { it.toRideType() }
    }

    val current = live.value
    val offer = current.offeredFare ?: current.estimatedFare
    // The rush fee: the city's urgency rule on the offer and the trip, with its bonus in a surge.
    val bonus = urgency.value?.calculateFee(offer, current.distance ?: 0.0, (current.surgeMultiplier ?: 1.0) > 1.0) ?: 0.0
    val searching = current.status in setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching)
    val titleRes = if (searching) title.value ?: 0 else if (RideFlowCoordinator.isCancelledNoDriver(current)) R.string.passenger_no_driver_title else 0
    // A ride type change while nobody took it (RIDE_TYPE) stays with taxi rides.
    val canChangeType = searching && (current.driverWorld == null || current.driverWorld == com.seltetix.core.models.DriverWorld.taxi)
    val cancelable = remember { mutableStateOf(searching) }.apply { value = searching }
    val urgent = remember { mutableStateOf(current.isUrgent) }.apply { value = current.isUrgent }
    // A type change's result is the stored ride: it shows and the sheet goes back to the search.
    val onRide: (Any?) -> Unit = { updated ->
        (updated as? Ride)?.let { live.value = it }
        step.value = RideSearchStep.SEARCHING
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(4.dp)) {
        RideSheetContent(
            expanded.value, PaddingValues(0.dp), PaddingValues(0.dp), colors.textSecondary, current,
            if (current.status == RideStatus.driverAssigned) current.driver?.name.orEmpty() else current.rideType.name,
            colors.textPrimary, emptyList(), loading.value, colors.accent.value.toLong(), { cancelling.value = true },
            scope, repository, stringResource(R.string.passenger_payment_cash), onRide as (RideRequestHandler) -> Unit, context,
            pricing, signals, promos, onBack, Ad(), 1f, RideControllerState(cityTypes.value), 0, true, offer,
            current.distance ?: 0.0, current.duration ?: 0.0, true, interactions, searching, canChangeType,
            RideTypeActionUi(titleRes, 0), current.createdAt.time, 0L, fare, title, expanded, dragging, settingUp,
            refreshing, step, cancelable, urgent, cancelling, confirmRush, loading,
        ).invoke()
    }
    if (confirmRush.value) {
        AlertDialog(
            onDismissRequest = { confirmRush.value = false },
            title = { Text(stringResource(R.string.passenger_fd_rush_confirm_title)) },
            text = { RideConfirmContent("+${formatAmount(bonus)} ${stringResource(R.string.passenger_fd_currency_iqd)}", colors.palette.textPrimary, 0).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    confirmRush.value = false
                    loading.value = true
                    // The rush is the fare offer with a tip: the fee on top of the offer, sent urgent.
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(block = StartPaymentCoroutine(loading, repository, current, offer + bonus, bonus, context, title as MutableState<Int?>))
                }) { Text(stringResource(R.string.passenger_fd_rush_button)) }
            },
            dismissButton = { TextButton(onClick = { confirmRush.value = false }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
    if (cancelling.value) {
        CancelRideSheet(
            colors.isDark, reason.value, note.value, { reason.value = it }, { note.value = it },
            { cancelling.value = false },
        ) { code ->
            cancelling.value = false
            onToggleVoiceGuidance(code)
        }
    }
}
