package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.ui2.renderTopLabel
import com.seltetix.core.models.SupportInboxSummary
import com.toptaxi.passenger.R

/**
 * The support conversation's row (the conversations screen, and ComposeLambda kind 1 heading
 * MultiLambda kind 2's list): its last message and unread count; [onClick] opens the support chat.
 */
@Composable
fun SupportInboxSummaryRow(summary: SupportInboxSummary?, onClick: () -> Unit) {
    Surface(onClick, Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), tonalElevation = 2.dp) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            renderTopLabel(40)
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(stringResource(R.string.passenger_support_chat_title), fontWeight = FontWeight.SemiBold)
                Text(
                    summary?.lastMessageText?.takeIf { it.isNotBlank() } ?: stringResource(R.string.passenger_support_chat_empty),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall, maxLines = 1,
                )
            }
            val unread = summary?.unreadForUser ?: 0
            if (unread > 0) {
                Surface(shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.primary) {
                    Text(unread.toString(), Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
