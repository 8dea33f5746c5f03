package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R

/*
 * The home tab's saved-place shortcuts (LazyListContent's list): the first commit's options under
 * ActionHandler, an add row for home or work (AddPrompt), a saved place (SavedPlace) and a
 * favourite route (RouteState), and the row each draws.
 */

typealias SavedLocationOption = ActionHandler

@Composable
operator fun AddPrompt.invoke() =
    ShortcutRow(Icons.Filled.Add, stringResource(if (isHome) R.string.p18_aio_add_home else R.string.p18_aio_add_work), null)

@Composable
operator fun SavedPlace.invoke() = ShortcutRow(Icons.Filled.Place, place.title, place.location?.address)

@Composable
operator fun RouteState.invoke() =
    ShortcutRow(Icons.Filled.Directions, route.name, listOfNotNull(route.pickupAddress, route.dropoffAddress).joinToString(" \u2192 "))

@Composable
private fun ShortcutRow(icon: ImageVector, title: String, subtitle: String?) =
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = MaterialTheme.colorScheme.primary)
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
