package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R

/*
 * The booking steps StepLambda replays (ActionRouter.StepAction and StepInfo, StringUtils.StepText,
 * ShipmentScreenKt.ShipmentDetails, FareCalculator.StepPrice) and the search field of
 * SearchContentLambda (ActionRouter.drawSearchField): each step shows its prompt, a field whose
 * text goes to onValueChange where the step takes input, and the confirm button.
 */

@Composable
private fun BookingStep(prompt: String?, onConfirm: () -> Unit, onValueChange: ((String) -> Unit)?, keyboardType: KeyboardType, singleLine: Boolean) {
    val text = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(prompt.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        if (onValueChange != null) {
            OutlinedTextField(
                text.value, { text.value = it; onValueChange(it) }, Modifier.fillMaxWidth(), singleLine = singleLine,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            )
        }
        Button(onConfirm, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_confirm)) }
    }
}

/** A step that only asks to confirm its prompt. */
@Composable
fun StepActionContent(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) =
    BookingStep(prompt, onConfirm, null, KeyboardType.Text, true)

/** A step that takes a line of text. */
@Composable
fun StepTextContent(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) =
    BookingStep(prompt, onConfirm, onValueChange, KeyboardType.Text, true)

/** The shipment's details step: free text over several lines. */
@Composable
fun ShipmentDetailsContent(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) =
    BookingStep(prompt, onConfirm, onValueChange, KeyboardType.Text, false)

/** A step that shows information to confirm. */
@Composable
fun StepInfoContent(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) =
    BookingStep(prompt, onConfirm, null, KeyboardType.Text, false)

/** The price step: a number. */
@Composable
fun StepPriceContent(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) =
    BookingStep(prompt, onConfirm, onValueChange, KeyboardType.Number, true)

/**
 * A search field as a row (SearchContentLambda): the icon, the label over the value (the hint while
 * it is empty) and the time, if any, as HH:mm; a tap runs [onClick] while [enabled].
 */
@Composable
fun SearchFieldRow(modifier: Modifier, label: String?, hint: String?, value: String?, onClick: () -> Unit, enabled: Boolean, timeMillis: Long, icon: ImageVector) {
    Row(modifier.fillMaxWidth().clickable(enabled, onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(label.orEmpty(), style = MaterialTheme.typography.bodySmall)
            Text(value?.takeIf { it.isNotBlank() } ?: hint.orEmpty(), fontWeight = FontWeight.SemiBold)
        }
        if (timeMillis > 0) Text(java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(java.util.Date(timeMillis)))
    }
}

/**
 * An action row (ActionRowContent): a text field whose text goes to [onValueChange] and the confirm
 * button, which hands the text to [onSelect] and runs [onAction]. Guess: the three callers that
 * draw it pass only these callbacks.
 */
@Composable
fun ActionRow(onAction: () -> Unit, onValueChange: (String) -> Unit, onSelect: (String) -> Unit) {
    val text = remember { mutableStateOf("") }
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(text.value, { text.value = it; onValueChange(it) }, Modifier.weight(1f), singleLine = true)
        Button({ onSelect(text.value); onAction() }, Modifier.padding(start = 8.dp)) { Text(stringResource(R.string.common_confirm)) }
    }
}

/**
 * The ride request (RideRequestContent): the title, the pickup, drop-off and stops rows (each a tap
 * to change it), the ride type, the payment type row, the fare with its discount and the ETA, the
 * note, and the confirm button, disabled while loading.
 */
@Composable
fun RideRequestSheet(
    title: String?, pickup: LatLng?, dropoff: LatLng?, stops: List<*>?, rideType: RideType?, onRideTypeSelected: (RideType) -> Unit,
    onPickupClick: () -> Unit, onDropoffClick: () -> Unit, onStopsClick: () -> Unit, onPaymentClick: () -> Unit, onConfirm: () -> Unit,
    onPaymentTypeSelected: (PaymentType) -> Unit, paymentType: PaymentType?, loading: Boolean, note: String?, enabled: Boolean, fare: Double,
    discount: Double?, eta: Int?,
) {
    fun point(p: LatLng?) = p?.let { String.format(java.util.Locale.US, "%.5f, %.5f", it.latitude, it.longitude) }.orEmpty()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(point(pickup), Modifier.fillMaxWidth().clickable(onClick = onPickupClick))
        Text(point(dropoff), Modifier.fillMaxWidth().clickable(onClick = onDropoffClick))
        if (!stops.isNullOrEmpty()) Text("+${stops.size}", Modifier.fillMaxWidth().clickable(onClick = onStopsClick))
        rideType?.let { Text(it.name, Modifier.fillMaxWidth().clickable { onRideTypeSelected(it) }, fontWeight = FontWeight.SemiBold) }
        Text(paymentType?.name.orEmpty(), Modifier.fillMaxWidth().clickable { onPaymentClick(); paymentType?.let(onPaymentTypeSelected) })
        Text(app.payment.FareCalculator.formatFare("IQD", fare - (discount ?: 0.0)) + (eta?.let { " · $it min" } ?: ""), fontWeight = FontWeight.Bold)
        note?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        Button(onConfirm, Modifier.fillMaxWidth(), enabled = enabled && !loading) { Text(stringResource(R.string.common_confirm)) }
    }
}
