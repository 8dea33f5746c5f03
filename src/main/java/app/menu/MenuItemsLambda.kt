package app.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.passenger.ui2.content

/**
 * The dropdown's menu (RideScreenLambda kind 1): the [placeholder] entry, which shows it in the
 * field again, then one entry per option, whose text the field then shows; a choice closes the menu.
 */
class MenuItemsLambda(
    private val options: List<*>,
    private val placeholder: String?,
    private val showPlaceholder: MutableState<Boolean>,
    private val typed: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.content {
        if (placeholder != null) {
            DropdownMenuItem({ Text(placeholder) }, { showPlaceholder.value = true; expanded.value = false })
        }
        for (option in options) {
            DropdownMenuItem({ Text(option.toString()) }, {
                typed.value = option.toString()
                showPlaceholder.value = false
                expanded.value = false
            })
        }
    }
}
