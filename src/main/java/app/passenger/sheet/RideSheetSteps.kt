package app.passenger.sheet

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.ui2.RideControllerState
import app.payment.formatAmount
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Location
import com.toptaxi.passenger.R
import androidx.compose.material3.Text as MaterialText

// The ride sheet's (RideSheetContent's) panels in the driver search. Colours come as the sheet
// passes them: the text colour, and an accent packed as a Long.

/** The assigned driver's card: the driver's name. */
@Composable
fun DriverArrivedCard(driverName: String, colors: Color) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            MaterialText(stringResource(R.string.passenger_active_driver_arrived), color = colors, fontWeight = FontWeight.Bold)
            MaterialText(driverName, color = colors)
        }
    }
}

/**
 * The searching panel: the search title and icon, the ride's route, payment and offer, and the ways
 * on: the passenger's own offer, another ride type (while it can still change), the rush and the
 * cancel.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeContent(
    ad: Ad,
    sheetHeight: Float,
    rideConfig: RideControllerState,
    statusText: String,
    maxStops: Int,
    isLoading: Boolean,
    textColor: Color,
    accentColor: Long,
    showFareDetails: Boolean,
    isCancelable: Boolean,
    baseFare: Double,
    distanceKm: Double,
    durationMinutes: Double,
    hasRoute: Boolean,
    interactionSource: MutableInteractionSource,
    isUrgent: Boolean,
    canOffer: Boolean,
    canChangeType: Boolean,
    titleRes: Int,
    iconRes: Int,
    startTime: Long,
    endTime: Long,
    offerOpen: Boolean,
    waitingMinutes: Int?,
    pickupAddress: String,
    dropAddress: String,
    paymentName: String,
    onCancel: () -> Unit,
    onOwnOffer: () -> Any?,
    onChangeType: () -> Any?,
    onRush: () -> Unit,
) {
    val accent = Color(accentColor.toULong())
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (isLoading) CircularProgressIndicator(color = accent)
        else if (iconRes != 0) Icon(painterResource(iconRes), contentDescription = null, Modifier.size(32.dp), tint = accent)
        if (titleRes != 0) MaterialText(stringResource(titleRes), color = textColor, fontWeight = FontWeight.Bold)
        if (statusText.isNotBlank()) MaterialText(statusText, color = textColor)
        MaterialText(pickupAddress, color = textColor)
        MaterialText(dropAddress, color = textColor)
        MaterialText(paymentName, color = textColor)
        if (showFareDetails) {
            MaterialText("${formatAmount(baseFare)} ${stringResource(R.string.passenger_fd_currency_iqd)}", color = textColor, fontWeight = FontWeight.Bold)
        }
        if (!isUrgent) {
            OutlinedButton(onClick = onRush, modifier = Modifier.fillMaxWidth()) { MaterialText(stringResource(R.string.passenger_fd_rush_button)) }
        }
        OutlinedButton(onClick = { onOwnOffer() }, enabled = canOffer, modifier = Modifier.fillMaxWidth()) {
            MaterialText(stringResource(R.string.passenger_offer_your_fare))
        }
        if (canChangeType) {
            OutlinedButton(onClick = { onChangeType() }, modifier = Modifier.fillMaxWidth()) { MaterialText(stringResource(R.string.passenger_change_ride_type)) }
        }
        if (isCancelable) {
            Button(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { MaterialText(stringResource(R.string.passenger_cancel_ride)) }
        }
    }
}

/**
 * The passenger's own offer: a fare from [baseFare] to twice it in steps of 250 (each change to
 * [onFareChange]), sent with [onSend] unless [sending]; [onBack] goes back to the search.
 */
@Composable
fun PromoInputSection(
    baseFare: Double,
    fare: Double,
    textColor: Color,
    accentColor: Long,
    sending: Boolean,
    onFareChange: (Any?) -> Unit,
    onSend: () -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        MaterialText(stringResource(R.string.passenger_offer_your_fare), color = textColor, fontWeight = FontWeight.Bold)
        MaterialText("${formatAmount(fare)} ${stringResource(R.string.passenger_fd_currency_iqd)}", color = Color(accentColor.toULong()), fontWeight = FontWeight.Bold)
        Slider(
            value = fare.toFloat(),
            onValueChange = { onFareChange(Math.round(it / 250f) * 250.0) },
            valueRange = baseFare.toFloat()..(baseFare * 2).toFloat(),
        )
        Button(onClick = onSend, enabled = !sending, modifier = Modifier.fillMaxWidth()) { MaterialText(stringResource(R.string.passenger_offer_send)) }
        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { MaterialText(stringResource(R.string.common_back)) }
    }
}

/**
 * The ride type step: the city's ride types of [rideConfig], each handed to [onSelect] when
 * tapped, under the search title, with the drivers near the pickup counted; [onBack] returns.
 */
@Composable
fun Text(
    textColor: Color,
    accentColor: Long,
    nearbyDrivers: List<Location>,
    rideConfig: RideControllerState,
    titleRes: Int,
    onSelect: (Any?) -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        MaterialText(stringResource(R.string.passenger_change_ride_type), color = textColor, fontWeight = FontWeight.Bold)
        if (titleRes != 0) MaterialText(stringResource(titleRes), color = textColor)
        MaterialText(nearbyDrivers.size.toString(), color = Color(accentColor.toULong()))
        for (type in rideConfig.rideTypes) {
            OutlinedButton(onClick = { onSelect(type) }, modifier = Modifier.fillMaxWidth()) { MaterialText(type.name) }
        }
        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { MaterialText(stringResource(R.string.common_back)) }
    }
}
