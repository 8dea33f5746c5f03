package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.passenger.ui2.OverlayState
import app.payment.FareCalculator
import app.payment.StringUtils
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R

/** A fare as text (ComposeLambda kind 12's ride summary): StringUtils.FareText. */
@Composable
fun FareText(amount: Double) = StringUtils.FareText(amount)

/** A ride's status chip (ComposeLambda kind 12's ride summary): FareCalculator.RideStatusChip. */
@Composable
fun RideStatusChip(status: RideStatus) = FareCalculator.RideStatusChip(status)

/**
 * What a screen shows over its content (ComposeLambda kind 8): a dimmed spinner while [OverlayState.loading],
 * and its message in a dialog whose button and dismissal call [onDismiss].
 */
@Composable
fun OverlayHost(state: OverlayState, onDismiss: () -> Unit) {
    if (state.loading) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
    state.message?.let { message ->
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.common_ok)) } },
            text = { Text(message) },
        )
    }
}
