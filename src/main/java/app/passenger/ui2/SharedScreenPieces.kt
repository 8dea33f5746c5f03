@file:OptIn(ExperimentalMaterial3Api::class)

package app.passenger.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.passenger.theme.PassengerThemeDefaults

/** An icon button tinted [tint] (packed colour bits), as ProgressBlock restarts it (RideLayout.MapUtils.iconButton). */
@Composable
fun IconActionButton(icon: ImageVector, enabled: Boolean, tint: Long, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(icon, contentDescription = null, tint = Color(tint.toULong()))
    }
}

/** The pages PageIndexScroller scrolls a pager to. guess: the main screen's tabs, the app's one set of pages. */
typealias Page = app.navigation.MainBottomTab

/**
 * A screen's body inside its scaffold's [padding]: the card RideCardLambda's other kind draws
 * ([icon] and [text] over [content]), scrolling. [mask] is passed on by RideCardLambda as is.
 */
@Composable
fun RideCardContent(padding: PaddingValues, icon: ImageVector, text: String, content: @Composable () -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int) {
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        RideCardLambda(1, content, icon, text).invoke(null)
    }
}

/** Layout sizes under the name DropdownMenuContent reads. guess: a field's corner is the medium card radius. */
object Dimensions {
    val fieldCorner: Float get() = PassengerThemeDefaults.defaultDimensions.cardRadiusMedium
}

/** DropdownMenuContent's value callback for its read-only field (kind 1): typing changes nothing. */
class ValueCallbacks(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/** A dropdown field's trailing arrow (kind 0, DropdownMenuContent), turned up while [expanded]. */
class FlagContent(private val kind: Int, private val expanded: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
}

/** A dropdown menu's rows (kind 7, DropdownMenuContent): one per item, by its text; a tap hands the item to [onItemSelected]. */
class ItemsContent(private val kind: Int, private val items: List<*>, private val onItemSelected: Function1<*, *>) : @Composable (ColumnScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: ColumnScope) {
        for (item in items) {
            DropdownMenuItem(text = { Text(item.toString()) }, onClick = { (onItemSelected as (Any?) -> Any?)(item) })
        }
    }
}
