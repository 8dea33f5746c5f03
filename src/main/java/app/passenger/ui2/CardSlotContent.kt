/*
 * Calls a ComposableLambda with a different call shape for each cardKind. Kinds 0, 2 and 3 call it
 * without a receiver. Kind 1 passes the Column's own scope, and every other kind passes the
 * caller's scope object.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Body shared by several cards and buttons; cardKind picks the layout around the slot content.
@Composable
fun CardSlotContent(
    cardKind: Int,
    content: ComposableLambda,
    scope: Any,
) {
    when (cardKind) {
        // Kind 0 draws the content bare, with no padding or container.
        0 -> content.invoke(currentComposer, 6)
        1 -> {
            // Kind 1 uses a Column with 16dp padding, no spacing and start alignment, and gives
            // the content the ColumnScope as its receiver.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                content.invoke(this, currentComposer, 6)
            }
        }
        2, 3 -> {
            // Kinds 2 and 3 share a Box with 12dp padding, but the BoxScope is not passed to the
            // content.
            Box(
                modifier = Modifier
                    .padding(12.dp),
            ) {
                content.invoke(currentComposer, 0)
            }
        }
        else -> {
            // Any other value, negatives included, passes scope through untyped, so the lambda
            // must accept whatever object the caller supplied.
            content.invoke(scope, currentComposer, 0)
        }
    }
}
