/*
 * Draws a scaffold's body as a full-size lazy column, padded by the scaffold's inner padding.
 * SettingsLazyColumn builds the list body from the captured values and states. Padding changes are
 * tracked in a dirty bit mask. The list-body lambda is remembered inside a replace group and
 * rebuilt only when a tracked parameter changes.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widgets.ButtonUi

class ScaffoldContentLambda(val amount: Double, val count: Int, val primaryState: MutableState<Any?>, val secondaryState: MutableState<Any?>, val selectionState: MutableState<Any?>, val dialogState: MutableState<Any?>, val title: String, val subtitle: String, val items: List<*>, val onAction: Function2<*, *, *>, val isActive: Boolean, val isSelected: Boolean, val isEnabled: Boolean, val isExpanded: Boolean, val isVisible: Boolean, val isChecked: Boolean) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller has not settled the padding bits (mask 6), they are set here: 4 means
        // changed and 2 means unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // Skip recomposition when the padding is unchanged
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().padding(padding)
            val smallPadding = RideDimens.smallPadding
            // Left and right padding come from RideDimens.smallPadding. The list also gets 14 dp
            // above and 28 dp below its items.
            val contentPadding = PaddingValues(smallPadding, 14.dp, smallPadding, 28.dp)
            val verticalArrangement = Arrangement.spacedBy(RideDimens.mediumPadding)
            composer.startReplaceGroup(1492998340)
            // The MutableState fields and items are not compared. Replacing only those keeps the
            // previously remembered content lambda.
            val invalid = composer.changed(isActive) or composer.changed(title) or composer.changed(amount) or composer.changed(isSelected) or composer.changed(count) or composer.changed(isEnabled) or composer.changed(isExpanded) or composer.changed(isVisible) or composer.changed(isChecked) or composer.changed(subtitle) or composer.changed(onAction)
            var content = composer.rememberedValue()
            // Composer.Empty is what rememberedValue returns when nothing has been stored yet, as
            // on the first composition.
            if (invalid || content === Composer.Empty) {
                content = SettingsLazyColumn(amount, count, primaryState, secondaryState, selectionState, dialogState, title, subtitle, items, onAction, isActive, isSelected, isEnabled, isVisible, isChecked, isExpanded)
                composer.updateRememberedValue(content)
            }
            composer.endReplaceGroup()
            // The remembered lambda is cast to the LazyListScope receiver type that lazyColumn
            // expects for its item content.
            ButtonUi.lazyColumn(modifier, null, contentPadding, false, verticalArrangement, null, null, false, null, content as LazyListScope.() -> Unit, composer, 24576, 490)
        }
    }

}
