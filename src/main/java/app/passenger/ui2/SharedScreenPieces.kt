@file:OptIn(ExperimentalMaterial3Api::class)

package app.passenger.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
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
 * A screen's body inside its scaffold's [padding] (RideCardLambda kind 0): RideCardContent of kind
 * [mask], 3: [icon] and [text] over [content], scrolling.
 */
@Composable
fun RideCardContent(padding: PaddingValues, icon: ImageVector, text: String, content: @Composable () -> Unit, mask: Int) {
    val body: @Composable ColumnScope.() -> Unit = { content() }
    RideCardContent(padding as Any?, icon, text, rememberComposableLambda(-1_150_212_001, true, body), mask).invoke(currentComposer, 0)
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
class FlagContent(private val kind: Int, private val expanded: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) }
}

/** A dropdown menu's rows (kind 7, DropdownMenuContent): one per item, by its text; a tap hands the item to [onItemSelected]. */
class ItemsContent(private val kind: Int, private val items: List<*>, private val onItemSelected: Function1<*, *>) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.content {
        for (item in items) {
            DropdownMenuItem(text = { Text(item.toString()) }, onClick = { (onItemSelected as (Any?) -> Any?)(item) })
        }
    }
}
