package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.passenger.components.CancelRideSheet

import app.passenger.theme.LocalPassengerPalette
import app.payment.formatAmount
import app.ride.PricingConfigRepository
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.UrgencyConfig
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch

/**
 * The driver search (route findDriver, what StringUtils.RideContent shows for the searching
 * ride): the ride's type, route and offer, live from its document; the rush offer (RushBannerContent,
 * the city's UrgencyConfig fee added to the offer once confirmed); the passenger's own fare
 * (RideSearchStep.CUSTOM_OFFER, sent by FareUpdateLambda); the cancel sheet; and the expiry that
 * checkRideExpiry runs, after which the search ends with no driver.
 */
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
    val step = remember { mutableStateOf<Any?>(RideSearchStep.SEARCHING) }
    val offerFlag = remember { mutableStateOf<Any?>(false) }
    val title = remember { mutableStateOf(R.string.passenger_searching_title) }
    val loading = remember { mutableStateOf(false) }
    val urgency = remember { mutableStateOf<UrgencyConfig?>(null) }
    val cityTypes = remember { mutableStateOf<List<com.seltetix.core.models.RideType>>(emptyList()) }
    val signals = remember { mutableStateOf<app.pricing.PricingContext?>(null) }
    val searchStatus = remember { mutableStateOf(RideStatus2.SEARCHING) }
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
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val searching = current.status in setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching)
        if (searching) {
            CircularProgressIndicator(color = colors.primary)
            Text(stringResource(title.value), fontWeight = FontWeight.Bold, color = colors.textPrimary)
        } else if (RideFlowCoordinator.isCancelledNoDriver(current)) {
            Text(stringResource(R.string.passenger_no_driver_title), fontWeight = FontWeight.Bold, color = colors.textPrimary)
        }
        Text(current.rideType.name, color = colors.textSecondary)
        Text(current.pickupLocation.address.orEmpty(), color = colors.textPrimary)
        Text(current.dropLocation.address.orEmpty(), color = colors.textPrimary)
        Text("${formatAmount(offer)} ${stringResource(R.string.passenger_fd_currency_iqd)}", fontWeight = FontWeight.Bold, color = colors.textPrimary)
        if (searching && step.value == RideSearchStep.SEARCHING) {
            if (bonus > 0.0 || current.isUrgent) {
                Row(Modifier.fillMaxWidth().clickable(enabled = !current.isUrgent && !loading.value) { confirmRush.value = true }) {
                    RushBannerContent(current.isUrgent, false, 1f, current.urgencyFee ?: bonus, stringResource(R.string.passenger_fd_currency_iqd), bonus, colors.accent, loading.value).invoke()
                }
            }
            OutlinedButton(onClick = {
                fare.value = offer.coerceIn(base, base * 2)
                CustomOfferResetAction(true, step, offerFlag, 0).invoke()
            }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.passenger_offer_your_fare))
            }
            // A taxi ride's type can change while nobody took it (RIDE_TYPE): FareEstimateCoroutine2
            // re-prices it, with the ride's promo, and stores the change.
            if (current.driverWorld == null || current.driverWorld == com.seltetix.core.models.DriverWorld.taxi) {
                OutlinedButton(onClick = { CustomOfferResetAction(true, step, offerFlag, 1).invoke() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.passenger_change_ride_type))
                }
            }
            Button(onClick = { cancelling.value = true }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.passenger_cancel_ride))
            }
        } else if (searching && step.value == RideSearchStep.CUSTOM_OFFER) {
            Slider(
                value = fare.value.toFloat(),
                onValueChange = { fare.value = Math.round(it / 250f) * 250.0 },
                valueRange = base.toFloat()..(base * 2).toFloat(),
            )
            OutlinedTextField(
                value = formatAmount(fare.value).replace(",", ""),
                onValueChange = { text -> text.toDoubleOrNull()?.let { fare.value = it.coerceIn(base, base * 2) } },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            @Suppress("UNCHECKED_CAST")
            Button(
                onClick = { scope.launch { FareUpdateLambda(loading, repository, current, fare, context, title, step as MutableState<RideSearchStep>)() } },
                enabled = !loading.value,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.passenger_offer_send)) }
        } else if (searching && step.value == RideSearchStep.RIDE_TYPE) {
            val cash = stringResource(R.string.passenger_payment_cash)
            for (type in cityTypes.value) {
                OutlinedButton(
                    onClick = {
                        scope.launch {
                            FareEstimateCoroutine2(
                                PricingConfigRepository(), app.ride.PromoRepository(), repository, signals, searchStatus, context, current, type, cash,
                            ) { updated ->
                                live.value = updated
                                step.value = RideSearchStep.SEARCHING
                            }.run()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(type.name) }
            }
        } else if (!searching) {
            OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.passenger_fd_no_driver_edit)) }
        }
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
