package app.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.components.paymentTypeLabel
import app.passenger.theme.LocalPassengerPalette
import app.passenger.ui2.PaymentConfirmAction
import app.ride.RideRepository
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R

/**
 * A ride's payment (paymentConfirmation, FareCalculator.RideDetailsSheet): its fare, cash or the
 * wallet, and the pay that the first commit's PaymentConfirmAction starts (RidePaymentUpdater: the
 * method stored, the wallet charged, the payment confirmed); a failed payment shows why, and a paid
 * ride goes back.
 */
@Composable
internal fun RidePaymentSheet(ride: Ride, repo: RideRepository, onBack: () -> Unit, onMap: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val type = remember(ride.id) { mutableStateOf(ride.paymentMethod?.type ?: PaymentType.cash) }
    val failed = stringResource(R.string.passenger_payment_error_failed)
    val amount = ride.finalFare ?: ride.estimatedFare
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.passenger_active_payment_requested), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(FareCalculator.formatFare(stringResource(R.string.passenger_wallet_currency_iqd), amount), style = MaterialTheme.typography.headlineSmall)
            for (option in listOf(PaymentType.cash, PaymentType.wallet)) {
                Row(Modifier.fillMaxWidth().clickable { type.value = option }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(type.value == option, { type.value = option })
                    Text(paymentTypeLabel(context, option))
                }
            }
            error.value?.let {
                Text(failed, color = LocalPassengerPalette.current.error, fontWeight = FontWeight.SemiBold)
                Text(it)
            }
            Button(
                onClick = { PaymentConfirmAction(false, {}, scope, busy, error, ride, ride.paymentMethod, repo, ride.id, amount, onBack, failed, type).invoke() },
                enabled = !busy.value,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.passenger_payment_pay)) }
            TextButton(onClick = onMap, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_back)) }
        }
    }
}
