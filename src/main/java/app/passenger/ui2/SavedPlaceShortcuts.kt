package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place as PlaceIcon
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope

// The home tab's saved-place shortcuts (LazyListBuilder): its places, the warning banner, the rows and the footer.

/** A saved-place shortcut; places are keyed and selected by [kind]. */
data class Place(val kind: String)

/** The banner's tone: its colours. */
enum class BannerTone { Error }

/** A banner: [icon] beside [title] over [body] (shown when not blank), coloured by [tone]. */
@Composable
fun BannerCard(title: String, body: String, icon: ImageVector, tone: BannerTone, modifier: Modifier = Modifier) {
    val colors = when (tone) {
        BannerTone.Error -> CardDefaults.cardColors(MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.onErrorContainer)
    }
    Card(modifier, colors = colors) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null)
            Column {
                Text(title, style = MaterialTheme.typography.titleSmall)
                if (body.isNotBlank()) Text(body, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** A place's row: its icon and kind, with a radio mark while the list is [selectable]. */
@Composable
fun PlaceListRow(place: Place, selectable: Boolean, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.PlaceIcon, contentDescription = null)
        Text(place.kind, Modifier.weight(1f))
        if (selectable) RadioButton(selected = selected, onClick = null)
    }
}

/** The line between two rows of the non-selectable list. */
@Composable
fun PlaceRowDivider() = HorizontalDivider(Modifier.padding(horizontal = 20.dp))

/**
 * The list's footer button, labelled [query]: it takes the selected place's kind into
 * [selectionState] (a selectable list needs one selected), clears the message and runs [onAction].
 */
@Composable
fun PlacesFooter(
    context: Context, selectable: Boolean, scope: CoroutineScope, listState: UserRepository, onAction: () -> Unit,
    selectionState: MutableState<String?>, query: String, errorMessage: MutableState<String?>,
    places: MutableState<List<Place>>, selectedPlace: MutableState<Place?>,
) {
    Button(
        onClick = {
            selectionState.value = selectedPlace.value?.kind
            errorMessage.value = null
            onAction()
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        enabled = !selectable || selectedPlace.value != null,
    ) { Text(query) }
}
