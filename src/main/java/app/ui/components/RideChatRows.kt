package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ride.RideChatSummary
import com.toptaxi.passenger.R

/** A ride chat in the conversations list (ListItemRenderer kind 1): the driver and the last message; a tap opens it. */
@Composable
fun RideChatSheetRowContent(summary: RideChatSummary, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(summary.driverName.ifBlank { stringResource(R.string.passenger_active_driver) }) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = { Text(summary.lastMessageText.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
    )
}
