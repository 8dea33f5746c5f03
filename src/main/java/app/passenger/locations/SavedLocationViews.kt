package app.passenger.locations

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.passenger.ui2.content
import com.seltetix.core.models.SavedLocation
import com.toptaxi.passenger.R

/** The saved locations' rows as ListItemLambda kind 1 calls them, with its composer and flags. */
object SavedLocationViews {
    /** A saved location's row: its title (else address) over its address; a tap runs [onSelect], its bin [onRemove]. */
    @Suppress("UNUSED_PARAMETER")
    fun savedLocationItem(location: SavedLocation, onSelect: Function0<*>, onRemove: Function0<*>, composer: Composer, changed: Int) = composer.content {
        ListItem(
            headlineContent = { Text(location.title.ifBlank { location.location?.address.orEmpty() }) },
            supportingContent = { Text(location.location?.address.orEmpty()) },
            leadingContent = { Icon(Icons.Filled.Place, null, tint = MaterialTheme.colorScheme.primary) },
            trailingContent = { IconButton(onClick = { onRemove() }) { Icon(Icons.Filled.Delete, stringResource(R.string.common_remove)) } },
            modifier = Modifier.clickable { onSelect() },
        )
    }
}
