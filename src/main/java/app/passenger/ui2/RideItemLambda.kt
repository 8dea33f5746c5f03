/*
 * Draws the top row of a ride view: optionally the ride's elapsed time and a timer chip, and
 * always a close button at the far end that calls onClose. The context and detailTime values are
 * used only to build the RideDetailLambda shown inside the timer chip.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.widgets.RideElapsedTime
import app.passenger.widgets.RideTimerChip
import app.passenger.widgets.RoundIconButton
import com.seltetix.core.models.Ride

/**
 * Yolculuk zaman bilgisini (isteğe bağlı) ve kapatma düğmesini gösteren üst satır.
 */
class RideItemLambda(
    private val padding: PaddingValues,
    private val showDetails: Boolean,
    private val ride: Ride,
    private val onClose: () -> Unit,
    private val now: Long,
    private val context: Context,
    private val detailTime: Long,
) {
    @Composable
    operator fun invoke() {
        val spacing = 8.dp
        // The caller's padding is applied first, then 14 dp horizontally and 8 dp vertically
        // inside it.
        Row(
            modifier = Modifier.fillMaxWidth().padding(padding).padding(horizontal = 14.dp, vertical = spacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            if (showDetails) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    RideElapsedTime(ride.createdAt.time, now)
                    RideTimerChip(now) {
                        // The chip content builds a new RideDetailLambda with 2 as its first
                        // argument each time the chip composes it.
                        RideDetailLambda(2, detailTime, context, ride)()
                    }
                }
            } else {
                // SpaceBetween places a lone child at the start, so this 1 dp spacer keeps the
                // close button at the right edge when details are hidden.
                Spacer(Modifier.width(1.dp))
            }
            RoundIconButton(Icons.Default.Close, null, onClose)
        }
    }
}
