/*
 * Renders one ride-type row: a tinted circular badge holding the type icon, a column with the type
 * label and address, and a small trailing icon. All colors come from the caller except the
 * trailing icon's tint, which is read from LocalPassengerPalette at composition.
 */
package app.ride2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.LocalPassengerPalette
import icons.IconSource
import com.toptaxi.passenger.R
import java.util.Locale

@Composable
fun RideTypeItemContent(
    accentColor: Color,
    iconPainter: Painter,
    typeLabel: String,
    mainAddress: String,
    textPrimary: Color,
    textSecondary: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .background(accentColor.copy(alpha = 0.12f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Both icons have a null contentDescription, so accessibility services skip them and
            // the label and address text carry the meaning.
            Icon(
                painter = iconPainter,
                contentDescription = null,
                tint = accentColor,
                modifier = Modifier.size(20.dp),
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the width left after the badge, spacer and trailing
        // icon. Long text therefore ellipsizes rather than pushing the trailing icon out.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Text(
                text = typeLabel.uppercase(Locale.ROOT),
                color = textSecondary,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = mainAddress.ifBlank { stringResource(R.string.passenger_booking_address_placeholder) },
                color = textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Icon(
            painter = IconSource.iconPainter(),
            contentDescription = null,
            tint = LocalPassengerPalette.current.iconTint.copy(alpha = 0.7f),
            modifier = Modifier.size(12.dp),
        )
    }
}
