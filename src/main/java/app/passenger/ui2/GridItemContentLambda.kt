package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.GridItemContent
import com.seltetix.core.models.SavedLocation

/**
 * A grid tile's card content (ListItemLambda kind 0): a tile icon over the item's title; a tap routes its action (ItemClickAction variant 0).
 */
class GridItemContentLambda(private val context: Context, private val callback: Function1<*, *>, private val item: GridItemContent, private val kind: Int) :
    Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.content {
        Column(
            Modifier.fillMaxWidth().clickable { ItemClickAction(0, context, item, callback as Function1<Any?, Any?>).invoke() }.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Filled.Apps, item.title, Modifier.padding(10.dp), tint = MaterialTheme.colorScheme.primary)
            Text(item.title, style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center, maxLines = 2)
        }
    }
}

/** A saved location's row action (ListItemLambda kind 1): hands the location to its handler. */
class LocationCallbackAction(private val handler: Function1<*, *>, private val location: SavedLocation, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Any?) -> Any?)(location)
    }
}
