package payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.ui2.RideKind
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R
import java.util.Locale

/** The ride request's composables as app/ride2's restart lambdas replay them (FareSectionComposable, RideRequestComposable). */
object RideComposables {
    /**
     * A fare section: the ride option's icon and title, the subtitle, the arrival and trip times
     * (milliseconds) and the action button, which counts down [timeoutMillis] in its label.
     */
    @JvmStatic
    @Composable
    fun FareSection(title: String?, icon: Painter, etaMillis: Long, subtitle: String?, durationMillis: Long, timeoutMillis: Long, onAction: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(32.dp))
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title.orEmpty(), fontWeight = FontWeight.SemiBold)
                Text(subtitle.orEmpty(), style = MaterialTheme.typography.bodySmall)
                Text("${etaMillis / 60000} min · ${durationMillis / 60000} min", style = MaterialTheme.typography.bodySmall)
            }
            Button(onAction) { Text("${timeoutMillis / 1000}s") }
        }
    }

    /**
     * A ride request's summary: the title, subtitle and note, the route's points, the ride type
     * with its price, seats and distance, and its confirm, cancel, retry, edit, dismiss and
     * refresh buttons.
     */
    @JvmStatic
    @Composable
    fun RideRequest(
        origin: LatLng?, destination: LatLng?, stop: LatLng?, title: String?, subtitle: String?, note: String?, price: Double?, seatCount: Int?,
        distance: Float, stops: List<*>?, rideType: RideType?, vehicleType: RideKind?, onConfirm: () -> Unit, onCancel: () -> Unit,
        onRetry: () -> Unit, onEdit: () -> Unit, onDismiss: () -> Unit, onRefresh: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(subtitle.orEmpty())
            listOfNotNull(origin, stop, destination).forEach { Text(String.format(Locale.US, "%.5f, %.5f", it.latitude, it.longitude), style = MaterialTheme.typography.bodySmall) }
            if (!stops.isNullOrEmpty()) Text("+${stops.size}", style = MaterialTheme.typography.bodySmall)
            Text(listOfNotNull(rideType?.name ?: vehicleType?.name, seatCount?.let { "$it" }, String.format(Locale.US, "%.1f km", distance),
                price?.let { app.payment.FareCalculator.formatFare("IQD", it) }).joinToString(" · "), fontWeight = FontWeight.SemiBold)
            note?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Button(onConfirm, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_confirm)) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onCancel) { Text(stringResource(R.string.common_cancel)) }
                TextButton(onEdit) { Text(stringResource(R.string.passenger_fd_no_driver_edit)) }
                TextButton(onRetry) { Text(stringResource(R.string.common_retry)) }
                TextButton(onRefresh) { Text(stringResource(R.string.common_refresh)) }
                TextButton(onDismiss) { Text(stringResource(R.string.common_close)) }
            }
        }
    }
}
