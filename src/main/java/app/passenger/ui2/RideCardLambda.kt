/*
 * Wraps a composable body with an icon and a title so one object can serve two call shapes. invoke
 * takes an untyped argument, and kind decides both which tree is emitted and how that argument is
 * read.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// kind 0 renders scaffold content for the given padding, any other kind renders a card body.
class RideCardLambda(
    private val kind: Int,
    private val content: @Composable () -> Unit,
    private val icon: ImageVector,
    private val text: String,
) {
    @Composable
    operator fun invoke(arg1: Any?) {
        when (kind) {
            0 -> {
                // arg1 must be a PaddingValues on this path; null or any other type throws
                // ClassCastException.
                val paddingValues = arg1 as PaddingValues
                val modifier = Modifier.fillMaxSize()
                // Fills all available space with the theme background behind the content.
                Surface(
                    modifier = modifier,
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // The padding, icon, text and wrapped content go on to RideCardContent
                    // unchanged.
                    RideCardContent(paddingValues, icon, text, content, 3)
                }
            }
            else -> {
                // arg1 is ignored on this path; the column spans the full width inside a 16 dp
                // inset on every side.
                val outerModifier = Modifier.fillMaxWidth(1f).padding(16.dp)
                Column(
                    modifier = outerModifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // A null contentDescription leaves the 18 dp icon out of accessibility
                        // output, so the title text alone labels the header.
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        Text(
                            text = text,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // The wrapped content sits under the header row, 12 dp below it because of the
                    // column's spacing.
                    content()
                }
            }
        }
    }
}
