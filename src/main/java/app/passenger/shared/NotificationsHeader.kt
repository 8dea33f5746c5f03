package app.passenger.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.passenger.ui2.content
import com.toptaxi.passenger.R

/**
 * The notifications list's header (FilterSection's header kind): the title, how many are unread,
 * the mark-all action under [label] (while [canMarkAllRead] and something is unread) and a close
 * that hides the header.
 */
fun NotificationsHeader(
    unreadCount: Int,
    canMarkAllRead: Boolean,
    title: String?,
    label: String,
    onMarkAll: Function0<*>,
    onClose: Function0<*>,
    composer: Composer,
    changed: Int,
) = composer.content {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            if (title != null) Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(
                stringResource(R.string.passenger_notifications_unread, unreadCount),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        TextButton({ onMarkAll.invoke() }, enabled = canMarkAllRead && unreadCount > 0) { Text(label) }
        IconButton({ onClose.invoke() }) { Icon(Icons.Filled.Close, null) }
    }
}

/** Whether a flag held in a state is set. */
fun isStateFlagSet(state: MutableState<Any?>): Boolean = state.value == true
