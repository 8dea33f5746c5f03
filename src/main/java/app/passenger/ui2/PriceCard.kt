/*
 * Draws a sheet body: a drag handle, a tinted row with an icon, an uppercase title and a subtitle,
 * and a full-width action button. Sizes come from the enabled dimensions and colours from the
 * modifier palette, while containerColor tints the icon and its circle. While shape is true the
 * button is disabled and shows a spinner, so depth cannot be tapped again until the caller clears
 * it.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerDimensions
import app.passenger.theme.PaletteColors as PassengerPalette
import com.toptaxi.passenger.R

@Composable
fun ColumnScope.PriceCard(
    title: String,
    subtitle: String,
    description: String,
    containerColor: Color,
    padding: Painter,
    enabled: PassengerDimensions,
    modifier: PassengerPalette,
    shape: Boolean,
    depth: () -> Unit
) {
    // Capital Modifier is the Compose builder; lowercase modifier is the palette parameter and
    // only supplies colours.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .size(enabled.handleWidth, enabled.handleHeight)
                .clip(RoundedCornerShape(20.dp))
                .background(modifier.outline.copy(alpha = 0.35f))
                .align(Alignment.CenterHorizontally)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(modifier.surfaceVariant)
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circle uses containerColor at 15% alpha behind the full-strength tinted icon, so
            // both follow one colour.
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape)
                    .background(containerColor.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(padding, contentDescription = null, modifier = Modifier.size(20.dp), tint = containerColor)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the 38dp circle and the
            // 12dp spacer, so long text ellipsizes instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = title.uppercase(),
                    color = modifier.textPrimary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A blank subtitle, including one with only whitespace, shows the loading string,
                // so a missing address reads as pending; otherwise up to two lines are shown, then
                // an ellipsis.
                Text(
                    text = if (subtitle.isBlank()) stringResource(R.string.passenger_location_loading) else subtitle,
                    color = modifier.textSecondary,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        // Disabling the button while shape is true keeps taps from calling depth during that time.
        Button(
            onClick = depth,
            modifier = Modifier.fillMaxWidth().height(enabled.buttonHeight),
            enabled = !shape,
            shape = RoundedCornerShape(enabled.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = modifier.primary),
        ) {
            // The spinner replaces the description text, and the button keeps its height from
            // buttonHeight, so the card does not jump.
            if (shape) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp))
            } else {
                Text(description)
            }
        }
    }
}
