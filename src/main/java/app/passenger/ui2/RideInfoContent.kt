/*
 * Renders one of two info rows: a current-location line when kind is 0, otherwise a promo title
 * row. The textColor and palette swap roles between them, colouring the text in the first row and
 * the icon in the second.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PaletteColors as PassengerPalette
import com.toptaxi.passenger.R
import androidx.compose.ui.res.stringResource
import app.components.ButtonUi

@Composable
internal fun RideInfoContent(kind: Int, textColor: Color, model: PassengerPalette) {
    // Only kind 0 shows the location row; every other value shows the promo row.
    if (kind == 0) {
        // Fills the width, so the start-aligned content sits at the left edge inside 12dp side
        // padding.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ButtonUi.locationIcon(),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = model.primary
            )
            Spacer(Modifier.width(6.dp))
            // Clipped to one line with an ellipsis, so a long translated label cannot make the row
            // taller.
            Text(
                text = stringResource(R.string.passenger_current_location),
                color = textColor,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    } else {
        // Without fillMaxWidth the row wraps its content, so SpaceBetween usually adds no gap
        // beyond the 6dp spacer.
        Row(
            modifier = Modifier.padding(horizontal = 11.dp).height(40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ButtonUi.promoIcon(),
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = textColor
            )
            Spacer(Modifier.width(6.dp))
            // Uses the palette's textPrimary rather than textColor, which in this row tints only
            // the icon.
            Text(
                text = stringResource(R.string.passenger_promo_title),
                color = model.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
