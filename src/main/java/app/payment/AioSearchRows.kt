package app.payment

import androidx.compose.runtime.Composable
import app.passenger.ui2.AioSearchResult

/**
 * An aio search result under the name RouteItemRenderer calls it by: StringUtils.SearchResultRow,
 * its colours in the same order (the card, the title, the subtitle).
 */
@Composable
fun renderRouteItem(route: AioSearchResult, enterDelayMs: Long, exitDelayMs: Long, animDurationMs: Long, onClick: () -> Unit) =
    StringUtils.SearchResultRow(route, enterDelayMs, exitDelayMs, animDurationMs, onClick)
