package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One place of the where-to card's row (LocationItemContent): its icon and title in [secondary] on
 * a rounded chip of [primary] (colours packed as Compose does), the whole chip tapping [onClick].
 */
@Composable
fun LocationRow(title: String, icon: ImageVector, primary: Long, secondary: Long, onClick: () -> Unit) {
    val content = Color(secondary.toULong())
    val shape = RoundedCornerShape(12.dp)
    Row(
        Modifier.clip(shape).background(Color(primary.toULong())).border(BorderStroke(1.dp, content.copy(alpha = 0.3f)), shape)
            .clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(14.dp), tint = content)
        Text(title, color = content, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
