@file:JvmName("AppUiStatusMessages")

package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import java.util.Date

/**
 * The account's suspension as a dialog: until when ([formatDate] writes [suspendedUntil]; guess:
 * the one-argument slot's role) and its countdown, with contact support and log out.
 */
@Composable
fun SuspensionDialog(suspendedUntil: Date, formatDate: (Date) -> String, onContactSupport: () -> Unit, onLogout: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.passenger_suspended_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.passenger_suspended_desc))
                Text(formatDate(suspendedUntil))
                SuspensionCountdown(suspendedUntil)
            }
        },
        confirmButton = { TextButton(onClick = onContactSupport) { Text(stringResource(R.string.passenger_suspended_contact)) } },
        dismissButton = { TextButton(onClick = onLogout) { Text(stringResource(R.string.passenger_suspended_logout)) } },
    )
}
