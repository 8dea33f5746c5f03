/*
 * Draws one of two composable blocks from untyped slots. Kind 0 draws an amount entry form with a
 * label, an input field and an optional error line. Any other kind draws a ride map that fills the
 * available space. The flag slot means something different in each case: the form passes it to
 * AmountInputField, and the map uses it as showMyLocation. Slot types are checked only by casts,
 * so a wrong type fails during composition.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.map.RideMapView
import app.payment.FieldLabels
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R

class PricingLoadBlock(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
    val fourth: Any?
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val amount = first as String
                val errorMessage = second as String?
                val input = third as String
                @Suppress("UNCHECKED_CAST")
                val onAmount = fourth as (String) -> Unit
                Column(
                    modifier = Modifier.padding(sheetContentPadding),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    FieldLabels.Label(stringResource(R.string.wallet_topup_amount), amount)
                    // The input is forced left-to-right, so digits keep their order even in a
                    // right-to-left locale.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        AmountInputField(input, onAmount, flag)
                    }
                    // A null message draws no error line, but an empty string still draws an empty
                    // Text.
                    if (errorMessage != null) {
                        Text(
                            errorMessage,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            else -> {
                // Each point may be null, and all four are passed unchanged to RideMapView.
                val pickup = first as LatLng?
                val destination = second as LatLng?
                val stop = third as LatLng?
                val driver = fourth as LatLng?
                RideMapView(
                    modifier = Modifier.fillMaxSize(),
                    pickup = pickup,
                    destination = destination,
                    stop = stop,
                    showMyLocation = flag,
                    driverLocation = driver
                )
            }
        }
    }
}
