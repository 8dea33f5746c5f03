/*
 * Draws a centred 40dp-high row with a small icon and a label that switch between a round-trip
 * look and a general ride-options look. When isRoundTrip is true, the icon tint and the text both
 * use palette.accent. Otherwise the icon uses inactiveColor and the text uses
 * palette.textSecondary, so the two can differ.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PaletteColors as PassengerPalette
import com.toptaxi.passenger.R
import androidx.compose.material.icons.filled.SwapHoriz

class RideOptionsLabel(
    private val isRoundTrip: Boolean,
    private val palette: PassengerPalette,
    private val inactiveColor: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Horizontal padding adds 11dp on each side of the content, while the height stays fixed
        // at 40dp regardless of text size.
        val modifier = Modifier.padding(horizontal = 11.dp).height(40.dp)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is purely decorative, so it has no content description; the label next to
            // it carries the meaning.
            Icon(
                imageVector = if (isRoundTrip) Icons.Filled.SwapHoriz else Icons.Filled.Tune,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = if (isRoundTrip) palette.accent else inactiveColor
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The same flag picks the label resource, so icon, colour and text always change
            // together.
            val label = if (isRoundTrip) {
                stringResource(R.string.parity18f_round_trip)
            } else {
                stringResource(R.string.passenger_ride_options)
            }
            Text(
                text = label,
                color = if (isRoundTrip) palette.accent else palette.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
