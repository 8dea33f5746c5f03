package app.screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.ui2.RideKind
import com.toptaxi.passenger.R

/**
 * The screen pieces AppUiHelpers.kt takes from app.screens: the suspended account's texts, the
 * theme screen's bar and options, the notice banner's kinds and line, the ride categories and the
 * route's traffic segments.
 */

/** The reason card's text. */
@Composable
fun SuspensionReasonContent(reason: String) {
    Text(
        stringResource(R.string.passenger_suspended_reason, reason),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The contact button's label (ComposeBlock2.SuspendedContactButton's text). */
@Composable
fun ContactSupportButtonLabel() = Text(stringResource(R.string.passenger_suspended_contact))

/** The log-out button's label (ComposeBlock2.SuspendedLogoutButton's text). */
@Composable
fun LogoutButtonLabel() = Text(
    stringResource(R.string.passenger_suspended_logout),
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = MaterialTheme.typography.bodyMedium,
)

@Composable
internal fun ThemeSettingsTopBar(onBack: () -> Unit) =
    app.payment.ActionRouter.TopBar(stringResource(R.string.passenger_settings_theme), onBack)

/** The theme options, each a SelectableItemRenderer2 row of kind 1 (a theme for PreferenceApplier). */
@Composable
internal fun ThemeSettingsContent(padding: PaddingValues, options: List<Pair<String, String>>, currentMode: String, context: Context, onBack: () -> Unit) =
    app.payment.SettingsOptionsList(padding, options, currentMode, context, onBack, 1)

/** The source a driver search starts from (filterRideTypesByCategory's categories): the ride kinds. */
typealias DriverSearchSource = RideKind

/** A stretch of the route drawn in one traffic colour (buildTrafficSegments). */
data class TrafficSegment(val color: Int, val points: List<Any?>)

/** The kinds of NoticeBanner, each with its own colours and icon. */
enum class NoticeType { Success, Warning, Error }

/** NoticeBanner's line: its icon and the message, in the banner's content colour. */
@Composable
fun NoticeBannerContent(message: String, contentColor: Color, icon: ImageVector) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(20.dp), tint = contentColor)
        Text(message, color = contentColor, style = MaterialTheme.typography.bodyMedium)
    }
}
