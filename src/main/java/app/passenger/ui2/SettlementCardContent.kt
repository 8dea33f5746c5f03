/*
 * Draws a settlement card row: a tinted icon next to a column with a fixed label, the given title
 * in the card colour and an optional subtitle. Content is a ColumnScope extension, so it has to be
 * called inside a Column, but it lays out its own Row.
 */
package app.passenger.ui2

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R

class SettlementCardContent(
    val color: Color,
    val title: String,
    val subtitle: String?,
    val icon: ImageVector
) {

    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description, and it uses the same tint
            // as the title.
            Icon(imageVector = icon, contentDescription = null, tint = color)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the icon and the 12 dp
            // gap, so a long title wraps instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = b_2.v(R.string.passenger_logistics_settlement_title),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                // The title is semi-bold and drawn in the card colour, unlike the label above it.
                Text(
                    text = title,
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                // A null, empty or whitespace-only subtitle is left out, so the card then shows
                // only the label and the title.
                if (subtitle != null && !subtitle.isBlank()) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
