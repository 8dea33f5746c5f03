package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.FlightTakeoff
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.Sos

/** Material icon getters under the R8 name SymbolIcons reads. */
object ClockUtils {
    @JvmStatic fun departureIcon(): ImageVector = Icons.Filled.FlightTakeoff

    @JvmStatic fun shippingBoxIcon(): ImageVector = Icons.Filled.Inventory2

    @JvmStatic fun creditCardIcon(): ImageVector = Icons.Filled.CreditCard

    /**
     * The schedule row (SwitchLambda kind 0, flags and composer first): the clock icon and
     * "Schedule", in the primary colour while [selected]; a tap runs [onClick].
     */
    @JvmStatic
    fun ClockRow(flags: Int, composer: Composer, onClick: () -> Unit, modifier: Modifier, selected: Boolean) =
        composableLambdaInstance(-1290346120, true) @Composable {
            val tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Schedule, null, tint = tint)
                Text(stringResource(R.string.passenger_schedule_ride), Modifier.padding(start = 12.dp), color = tint)
            }
        }.invoke(composer, flags)

    /** The history's track button icon (ScreenLambdas kind 2). */
    @JvmStatic fun trackIcon(): ImageVector = Icons.Filled.GpsFixed

    /** The SOS button's icon (ScreenLambdas kind 12). */
    @JvmStatic fun sosIcon(): ImageVector = Icons.Filled.Sos

    /** The request-again button's renew icon, built once by its first caller (ScreenLambdas kind 3). */
    @JvmField var autorenewIcon: ImageVector? = null

    /** The ad card's media (AdMediaViews.AdMedia) under the name its restart lambda, AdContentLambda, calls. */
    @JvmStatic
    @JvmName("AdContent")
    @Composable
    fun AdContent(
        ad: com.seltetix.core.models.Ad?, modifier: Modifier = Modifier, backgroundColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent,
        contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop,
        autoPlay: Boolean = true, showMuteButton: Boolean = true, source: String? = null,
    ) = app.support.AdMediaViews.AdMedia(ad, modifier, backgroundColor, contentScale, autoPlay, showMuteButton, source)
}
