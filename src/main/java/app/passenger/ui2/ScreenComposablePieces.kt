package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ride.RideChatSummary
import com.toptaxi.passenger.R

// The list items that the first commit's profile/ScreenComposable restarts and no file declared,
// written from their names; the holders it calls them through hand on.

/** A ride's chat in the conversations list: the driver, the last message and its time; a tap opens it. */
@Composable
fun ChatSummaryItem(summary: RideChatSummary, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp)) {
        Text(summary.driverName, fontWeight = FontWeight.SemiBold)
        summary.lastMessageText?.let { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall) }
        summary.updatedAt?.let { Text(formatRideDateTime(it.time), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
    }
}

/** The logistics vehicle tabs: pickup and KIA, the chosen one selected; a tap hands its kind to [onSelect]. */
@Composable
fun VehicleTabs(selected: RideServiceKind, onSelect: (Any?) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        RideServiceKind.values().forEach { kind ->
            val label = if (kind == RideServiceKind.pickup) R.string.passenger_service_pickup else R.string.passenger_ride_tab_kia
            FilterChip(selected == kind, { onSelect(kind) }, { Text(stringResource(label)) })
        }
    }
}

/** A ride's outcome as a badge: [text] in the outcome's colour. */
@Composable
fun StatusBadge(outcome: RideOutcome, text: String) {
    val color = when (outcome) {
        RideOutcome.Success -> MaterialTheme.colorScheme.primary
        RideOutcome.Pending -> MaterialTheme.colorScheme.tertiary
        RideOutcome.Failed -> MaterialTheme.colorScheme.error
    }
    Surface(shape = MaterialTheme.shapes.small, color = color.copy(alpha = 0.12f)) {
        Text(text, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = color, style = MaterialTheme.typography.labelMedium)
    }
}

/** [content] in a box tagged [tag], as the view containers of the screens hold their hosted content. */
@Composable
fun AndroidViewContainer(tag: String, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().testTag(tag)) { content() }
}
