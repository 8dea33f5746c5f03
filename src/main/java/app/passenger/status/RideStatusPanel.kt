package app.passenger.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Location
import com.toptaxi.passenger.R

/**
 * The ride sheet's panel while its ride is set up: the search line with the drivers near the
 * pickup, a reload of the ride's status ([onRefresh], shown busy while [refreshing]), a retry and
 * the cancel. [onRequest] books a ride type handed to it (the sheet's booking path).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RideStatusPanel(
    rideId: String,
    nearbyDrivers: List<Location>,
    isLoading: Boolean,
    textColor: Color,
    accentColor: Long,
    refreshing: Boolean,
    onCancel: () -> Unit,
    onRefresh: () -> Unit,
    onRequest: (Any?) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(stringResource(R.string.passenger_ride_status_searching), color = textColor, fontWeight = FontWeight.Bold)
        if (isLoading || refreshing) LinearProgressIndicator(Modifier.fillMaxWidth(), color = Color(accentColor.toULong()))
        Text(nearbyDrivers.size.toString(), color = textColor)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onRefresh, enabled = !refreshing, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.common_refresh)) }
            OutlinedButton(onClick = onRetry, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.common_retry)) }
        }
        Button(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.passenger_cancel_ride)) }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_close)) }
    }
}
