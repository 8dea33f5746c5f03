package app.passenger.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.passenger.theme.LocalPassengerPalette
import app.payment.StringUtils
import com.toptaxi.passenger.R

/**
 * The aio tab (MultiLambda's tab graph: onNavigate opens a route of the app's graph). Its first-commit
 * body is declared nowhere and its list (RideLazyListContent) waits on many pieces; until they build,
 * it shows the tiles whose actions the graph gives the aio (RouteNavigationAction 26 to 28: the
 * notifications, the conversations and the offers), three to a row as PassengerScreenContent3's tile
 * grid lays them.
 */
class AioComposable(private val onNavigate: Function1<*, *>, private val tabNav: NavHostController) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = composer.content {
        val palette = LocalPassengerPalette.current
        val tiles = listOf(
            AioRedesignTile("notifications", stringResource(R.string.passenger_menu_notifications), "", Icons.Filled.Notifications, palette.primary, RouteNavigationAction(26, onNavigate)::invoke, null, null),
            AioRedesignTile("conversations", stringResource(R.string.passenger_conversations_title), "", Icons.Filled.Forum, palette.accent, RouteNavigationAction(27, onNavigate)::invoke, null, null),
            AioRedesignTile("offers", stringResource(R.string.passenger_aio_offers_shortcut), "", Icons.Filled.LocalOffer, palette.success, RouteNavigationAction(28, onNavigate)::invoke, null, null),
        )
        Column(Modifier.fillMaxSize().statusBarsPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (row in tiles.chunked(3)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (tile in row) StringUtils.TileItem(tile, Modifier.weight(1f))
                    for (index in 0 until 3 - row.size) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
