/*
 * Two composables that each show an icon and a text label in one shared tint. The card centers the
 * pair within whatever bounds its parent gives it. The banner spans the full width, aligns the
 * pair to the start and sets the icon on a light rounded badge.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Centered icon followed by a single-line label, both in the same tint.
@Composable
fun ResultCard(icon: ImageVector, tint: Color, label: String) {
    // fillMaxSize together with center arrangement and alignment places the pair in the middle of
    // the parent on both axes.
    Row(
        Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription keeps the icon silent for accessibility services, so the label
        // alone carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
        Spacer(Modifier.width(8.dp))
        // A single line with Ellipsis cuts long labels off with an ellipsis rather than wrapping,
        // so the card's height stays fixed.
        Text(
            label,
            color = tint,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

// Full-width row with the icon on a translucent white badge and the label beside it.
@Composable
fun ResultBanner(label: String, tint: Color, icon: ImageVector) {
    Row(
        Modifier.fillMaxWidth().padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // RoundedCornerShape(20) is a percentage of the shorter side, not dp. The 0.8 alpha lets
        // the background show faintly through the white badge.
        Surface(shape = RoundedCornerShape(20), color = Color.White.copy(alpha = 0.8f)) {
            Icon(icon, contentDescription = null, modifier = Modifier.padding(8.dp), tint = tint)
        }
        // This label takes its size from the theme's bodyMedium style rather than the card's fixed
        // 15 sp.
        Text(label, color = tint, style = MaterialTheme.typography.bodyMedium)
    }
}
