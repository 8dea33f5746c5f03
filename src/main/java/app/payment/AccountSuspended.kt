package app.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.screens.ContactSupportButtonLabel
import app.screens.LogoutButtonLabel
import app.screens.SuspensionReasonContent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import com.toptaxi.passenger.R
import kotlinx.coroutines.delay
import java.util.Date

/* The suspended account's screen and its countdown, moved from AppUiHelpersPending.kt. */

@Composable
fun AccountSuspendedScreen(
    reason: String?,
    suspendedUntil: Date?,
    onContactSupport: () -> Unit,
    onLogout: () -> Unit,
) {
    val appColors = LocalAppColors.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .background(appColors.danger.copy(alpha = 0.12f), CircleShape)
                    .padding(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.PersonOff, null, tint = appColors.danger)
            }
            Text(
                stringResource(R.string.passenger_suspended_title),
                color = appColors.danger,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                stringResource(R.string.passenger_suspended_desc),
                modifier = Modifier.fillMaxWidth(0.92f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (reason != null && !reason.isBlank()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = appColors.danger.copy(alpha = 0.08f)),
                    border = BorderStroke(1.dp, appColors.danger.copy(alpha = 0.18f)),
                ) {
                    SuspensionReasonContent(reason)
                }
            }
            SuspensionCountdown(suspendedUntil)
            Spacer(Modifier.weight(1f))
            Button(
                onClick = onContactSupport,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
            ) {
                ContactSupportButtonLabel()
            }
            TextButton(onClick = onLogout) {
                LogoutButtonLabel()
            }
        }
    }
}

@Composable
fun SuspensionCountdown(suspendedUntil: Date?) {
    if (suspendedUntil == null) {
        Text(
            stringResource(R.string.passenger_suspended_permanent),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        return
    }
    // Updated every second while shown, so the countdown keeps moving.
    val now = remember { mutableStateOf(System.currentTimeMillis()) }
    LaunchedEffect(suspendedUntil) {
        while (true) {
            delay(1_000)
            now.value = System.currentTimeMillis()
        }
    }
    // A time already in the past is shown as reactivating, not as a negative time.
    var remaining = suspendedUntil.time - now.value
    if (remaining < 0L) {
        remaining = 0L
    }
    if (remaining <= 0L) {
        Text(
            stringResource(R.string.passenger_suspended_reactivating),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        val totalSeconds = remaining / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        // Only the two largest units are shown. For example 3725 s gives "1h 02m", and 125 s gives
        // "2m 05s".
        val formatted = if (hours > 0L) {
            String.format("%dh %02dm", hours, minutes)
        } else if (minutes > 0L) {
            String.format("%dm %02ds", minutes, seconds)
        } else {
            String.format("%ds", seconds)
        }
        Text(
            stringResource(R.string.passenger_suspended_countdown, formatted),
            color = LocalAppColors.current.danger,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
