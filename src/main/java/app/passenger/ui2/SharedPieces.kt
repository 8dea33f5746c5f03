package app.passenger.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The current palette under the name the icon contents read (ComposeContentLambda's accent). */
typealias Color2 = app.passenger.theme.CurrentPalette

/** A numeric option of a picker list (itemListRenderer): the value, marked when selected. */
@Composable
fun FilterSection(value: Double, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(value.toInt().toString()) })
}

/** A content drawn with its caller's composer and flags as arguments (ComposeContentLambda's icon contents). */
interface ComposerContent {
    @Composable
    fun invoke(composer: androidx.compose.runtime.Composer, changed: Int)
}

/**
 * The icon in the header row's badge (HeaderTextLambda): a spinner while [loading], else a warning
 * on [error] or a check, tinted [color]. guess: which icons; [mode] 0 is the top-aligned row's.
 */
class HeaderIconLambda(private val mode: Int, private val color: androidx.compose.ui.graphics.Color, private val loading: Boolean, private val error: Boolean) {
    @Composable
    operator fun invoke() {
        val modifier = androidx.compose.ui.Modifier.padding(if (mode == 0) 6.dp else 5.dp).size(16.dp)
        when {
            loading -> androidx.compose.material3.CircularProgressIndicator(modifier, color, strokeWidth = 2.dp)
            error -> androidx.compose.material3.Icon(Icons.Filled.Warning, null, modifier, color)
            else -> androidx.compose.material3.Icon(Icons.Filled.CheckCircle, null, modifier, color)
        }
    }
}

/** An option of a tab row; ItemClickAction variant 1 reports a change to another one. */
interface TabOption

/** An option of a sheet; ItemClickAction's last variant reports the picked one after its action. */
interface SheetOption

/** An entry of the graph callbacks' keyed lists (NavCallbackKeys' entryKey), with its list key. */
interface KeyedEntry {
    val key: Any?
}

/** An option of the graph callbacks' keyed lists (NavCallbackKeys' optionKey), with its list key. */
interface KeyedOption {
    val key: Any?
}
