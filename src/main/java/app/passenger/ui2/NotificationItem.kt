/*
 * Draws one notification as a row in one of two layouts chosen by variant. A variant of 0 gives a
 * padded row with an accent bar and a rounded icon chip; any other value gives a compact,
 * top-aligned row with a circular icon badge. Both layouts show the title, an unread dot in the
 * primary color while the notification is unread, the message and a relative time. backgroundColor
 * tints the accent and the icon.
 */
package app.passenger.ui2

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Notification
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun NotificationItem(
    backgroundColor: Color,
    icon: ImageVector,
    notification: Notification,
    variant: Int,
) {
    // Only 0 picks the first layout; negative or larger values all fall through to the else
    // branch.
    when (variant) {
        0 -> Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Thin 4 by 42 dp accent bar in backgroundColor at full strength, while the icon chip
            // uses the same color at 12% alpha.
            Box(
                modifier = Modifier
                    .size(4.dp, 42.dp)
                    .background(backgroundColor, RoundedCornerShape(4.dp)),
            )
            Spacer(Modifier.width(12.dp))
            // The Surface has no size of its own, so the chip is only as large as the 18 dp icon
            // inside it.
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = backgroundColor.copy(alpha = 0.12f),
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = backgroundColor,
                    modifier = Modifier.size(18.dp),
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Font weight marks read state here: SemiBold once read, Bold while unread.
                    // weight(1f) takes the row's spare width, which pushes the unread dot to the
                    // far end.
                    Text(
                        text = notification.title,
                        fontWeight = if (notification.isRead) FontWeight.SemiBold else FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f),
                    )
                    if (!notification.isRead) {
                        Spacer(Modifier.width(8.dp))
                        // RoundedCornerShape(50) is a 50 percent corner radius, which turns the 9
                        // dp square into a circle.
                        Box(
                            modifier = Modifier
                                .size(9.dp)
                                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(50)),
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    text = notification.message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(6.dp))
                // Relative time with minute resolution, from the creation timestamp in
                // milliseconds. For example, a notification created 90 000 ms ago counts as 1
                // minute and shows as something like "1 minute ago". The label is computed during
                // composition, so it stays as it is until this item recomposes.
                Text(
                    text = DateUtils.getRelativeTimeSpanString(notification.createdAt.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

        else -> Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Compact layout: no outer padding and top alignment, so the 40 dp badge lines up with
            // the title when the message wraps.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(backgroundColor.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = backgroundColor,
                    modifier = Modifier.size(18.dp),
                )
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, fill = false) lets a long title give up width instead of pushing
                    // the dot out. A short title takes only its own width, so the dot sits right
                    // after it.
                    Text(
                        text = notification.title,
                        modifier = Modifier.weight(1f, fill = false),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                    )
                    if (!notification.isRead) {
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary),
                        )
                    }
                }
                // The message is capped at three lines here, unlike the first layout, which sets
                // no limit.
                Text(
                    text = notification.message,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The time text comes from relativeTimeLabel instead of DateUtils and is faded to
                // 75% of the secondary text color.
                Text(
                    text = relativeTimeLabel(notification.createdAt.time),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                )
            }
        }
    }
}
