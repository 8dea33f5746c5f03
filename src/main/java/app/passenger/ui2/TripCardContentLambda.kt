/*
 * Draws the header row of a trip card into a ColumnScope slot. The row has a gradient background,
 * a thin accent stripe on the left, then a padded row holding a round gradient badge with the
 * locations icon and a column with a title and a hint. The gradient colors and the highlight color
 * come from the constructor, while the stripe and hint colors come from the passed palette. The
 * highlight color is used for both the icon tint and the title, so they always match.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import app.passenger.theme.PassengerPalette
import app.runtime.LogisticsIcons

class TripCardContentLambda(
    private val leftContentColor: Color,
    private val rightContentColor: Color,
    private val themeColors: PassengerPalette,
    private val iconLeftColor: Color,
    private val iconRightColor: Color,
    private val highlightColor: Color
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Brush.linearGradient with default offsets runs diagonally from the top-left to the
        // bottom-right of the row, starting at the left color and ending at the right one.
        Row(modifier = Modifier.fillMaxWidth().background(Brush.linearGradient(listOf(
leftContentColor, rightContentColor
)))) {
            // Accent stripe along the left edge of the card
            Box(modifier = Modifier.width(3.dp).height(86.dp).background(themeColors.accent))

            // Inside a Row, fillMaxWidth takes only the width left after the 3dp stripe. The 10dp
            // spacing separates the badge from the texts.
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The clip comes before the background so the gradient is drawn only inside the
                // circle. An 18dp icon in the 32dp badge leaves 7dp on each side.
                Box(modifier = Modifier.size(32.dp).clip(CircleShape).background(Brush.linearGradient(listOf(
iconLeftColor, iconRightColor
))), contentAlignment = Alignment.Center) {
                    Icon(LogisticsIcons.locationsStepIcon(), contentDescription = null, modifier = Modifier.size(18.dp), tint = highlightColor)
                }
                Column {
                    // The title is 16sp SemiBold in the highlight color, and the hint below it is
                    // 13sp in the palette's secondary text color.
                    Text(stringResource(R.string.passenger_logistics_step_locations), color = highlightColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(stringResource(R.string.passenger_logistics_step_location_hint), color = themeColors.textSecondary, fontSize = 13.sp)
                }
            }
        }
    }
}
