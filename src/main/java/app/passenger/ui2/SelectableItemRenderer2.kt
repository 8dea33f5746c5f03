/*
 * Renders one label/value pair of a lazy list as a clickable card. The card counts as selected
 * when its value equals the selected string. The click handler is a PreferenceApplier remembered
 * against the value, context and onClick.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SelectableItemRenderer2(
    private val items: List<Pair<String, String>>,
    private val selected: String,
    private val context: Context,
    private val onClick: () -> Unit,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Kind 0 uses chip variant 1 and builds PreferenceApplier(value, context, onClick). Every
        // other kind uses variant 2 and passes context first, as PreferenceApplier(context, value,
        // onClick). Which behaviour that selects is decided by PreferenceApplier.
        when (kind) {
            0 -> {
                val (label, value) = items[index]
                ChoiceRow(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(value, context, onClick) { PreferenceApplier(value, context, onClick) },
                    label = label,
                    variant = 1,
                    selected = selected == value
                )
            }
            else -> {
                val (label, value) = items[index]
                ChoiceRow(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(context, value, onClick) { PreferenceApplier(context, value, onClick) },
                    label = label,
                    variant = 2,
                    selected = selected == value
                )
            }
        }
    }

    // Clickable card, tinted with the primary colour while selected.
    @Composable
    private fun ChoiceRow(modifier: Modifier, onClick: () -> Unit, label: String, variant: Int, selected: Boolean) {
        // The whole card is the tap target. A selected card uses the primary colour at 10% alpha
        // and any other card uses the plain surface colour.
        Card(
            modifier = modifier.clickable(onClick = onClick),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f) else MaterialTheme.colorScheme.surface
            )
        ) {
            // StatusChip gets the same label, variant and selected flag as the row, so chip and
            // card agree on selection.
            StatusChip(label, variant, selected)
        }
    }
}
