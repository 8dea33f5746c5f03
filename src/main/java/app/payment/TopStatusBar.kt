package app.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R

// The ride's top bar pieces as ComposableLambda restarts them (facade TopStatusBarKt).

/** The fare: its label and [amount] in [currency], then the caller's [details]; a tap runs [onClick]. */
@Composable
fun FareBreakdown(amount: Double, currency: String, details: @Composable () -> Unit, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(R.string.passenger_topbox_fare_label), style = MaterialTheme.typography.titleMedium)
            Text("%,.0f %s".format(amount, currency), fontWeight = FontWeight.Bold)
        }
        details()
    }
}

/**
 * The active ride's actions: cancel it ([onCancel]) and call its driver ([onCallDriver]) (guess:
 * the two callbacks' roles; [ride] and [repository] are what the first commit passes).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RideActions(ride: Ride, repository: RideRepository, onCancel: () -> Unit, onCallDriver: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.passenger_cancel_ride)) }
        Button(onClick = onCallDriver, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.passenger_ride_details_call_driver)) }
    }
}
