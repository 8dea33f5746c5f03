package components

import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.ui2.ServiceType
import app.passenger.ui2.VoiceSearchLauncher
import app.payment.AddressNormalizer
import app.ride2.RideFormSheet
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.seltetix.core.models.SavedLocation
import com.toptaxi.passenger.R
import theme.AppTheme

/*
 * The shared booking components the tuk-tuk screen (BookingSubmitter.kt) calls, written from its
 * calls: plain forms of what each name says, handing on to the app's pieces where they exist.
 */

/** The app's language code of a stored or device tag (AddressNormalizer's rule). */
fun normalizeLanguageCode(code: String?): String = AddressNormalizer.normalizeLanguageCode(code)

/** A round icon button over the map. */
@Composable
fun CircleIconButton(icon: ImageVector, contentDescription: String?, onClick: () -> Unit) {
    Surface(shape = CircleShape, color = AppTheme.colors.card, shadowElevation = 4.dp, modifier = Modifier.size(44.dp)) {
        IconButton(onClick = onClick) { Icon(icon, contentDescription, tint = AppTheme.colors.textPrimary) }
    }
}

/** The picked point's card: its kind ([title]) with [icon] in [color], its address and the confirm button. */
@Composable
fun LocationConfirmCard(
    modifier: Modifier,
    address: String,
    title: String,
    confirmText: String,
    onConfirm: () -> Unit,
    isLoading: Boolean,
    color: Color,
    icon: ImageVector,
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(icon, null, tint = color)
                Text(title, fontWeight = FontWeight.SemiBold, color = AppTheme.colors.textPrimary)
            }
            Text(address, color = AppTheme.colors.textPrimary)
            Button(onClick = onConfirm, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) { Text(confirmText) }
        }
    }
}

/** The passenger's saved places in a sheet; picking one hands it on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedLocationsSheet(savedLocations: List<SavedLocation>, onDismiss: () -> Unit, onSelect: (SavedLocation) -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.passenger_saved_places), fontWeight = FontWeight.SemiBold)
            savedLocations.forEach { saved ->
                Column(Modifier.fillMaxWidth().clickable { onSelect(saved) }.padding(vertical = 8.dp)) {
                    Text(saved.title, fontWeight = FontWeight.Medium)
                    Text(saved.location?.address.orEmpty(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** The assistant's entry under a screen: opens the assistant of [source] (the tuk-tuk screen hands it to its tab navigation). */
@Composable
fun AssistantButton(source: String, onSend: (String) -> Unit, onOpen: () -> Unit) {
    OutlinedButton(onClick = { onSend(source) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.passenger_ai_assistant))
    }
}

/** The voice search of a search field: whether the recogniser listens, and its start. */
class VoiceSearch(val isListening: Boolean, val start: () -> Unit)

/** Voice search through the system recogniser (VoiceSearchLauncher); its first result goes to [onResult]. */
@Composable
fun rememberVoiceSearch(onResult: (String) -> Unit): VoiceSearch {
    val context = LocalContext.current
    val listening = remember { mutableStateOf<Any?>(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        listening.value = false
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let(onResult)
    }
    val start = remember(launcher, context) { VoiceSearchLauncher(launcher, context, listening, 1) }
    return VoiceSearch(listening.value == true, start)
}

/**
 * The ride-type sheet of a service's booking (the tuk-tuk's ride selection): the booking form
 * (RideFormSheet) for [serviceType] with the types, the price and the payment type, under the
 * error of the last request; its options action edits the drop-off.
 */
@Composable
fun RideSelectionSheet(
    rideTypes: List<RideType>,
    selectedRideType: RideType,
    onRideTypeSelected: (RideType) -> Unit,
    onConfirm: () -> Unit,
    onChangeDropoff: () -> Unit,
    onEditDropoff: () -> Unit,
    onOpenSchedule: (() -> Unit)?,
    onOpenNote: (() -> Unit)?,
    onPaymentTypeChange: (PaymentType) -> Unit,
    paymentType: PaymentType,
    hasWallet: Boolean,
    promoCode: String,
    errorMessage: String?,
    roundTrip: Boolean,
    distance: Double?,
    etaMinutes: Int?,
    isBooking: Boolean,
    price: Double,
    serviceType: ServiceType = ServiceType.TAXI,
) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(Modifier.fillMaxWidth()) {
            if (!errorMessage.isNullOrBlank()) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
                ) { Text(errorMessage, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
            }
            RideFormSheet(
                rideTypes, selectedRideType, onRideTypeSelected, onConfirm, onEditDropoff, onOpenSchedule ?: {},
                onOpenNote ?: {}, {}, { if (it != PaymentType.wallet || hasWallet) onPaymentTypeChange(it) }, paymentType,
                roundTrip, "", promoCode, isBooking, price, etaMinutes, !isBooking, 0.0, 0.0, {}, serviceType,
            )
        }
    }
}
