/*
 * Draws one icon from the supplied painter, with variant choosing how it is wrapped, sized and
 * tinted. Variants 0, 1 and 2 and any unknown value centre the icon in a Box, while variants 3 and
 * 4 draw it bare. When the changed mask shows nothing new, drawing is skipped.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

class ComposeContentLambda(
    val painter: Painter,
    val variant: Int
) : ComposerContent {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept by jumping to the group end instead of redrawing.
        if (changed and 0x3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (variant) {
                0 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    Icon(painter, null, tint = Color(t0.s_2.c.toULong()))
                }
                1 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    Icon(painter, null, tint = MaterialTheme.colorScheme.primary)
                }
                2 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    Icon(painter, null, Modifier.size(16.dp), Color2.accent)
                }
                // No tint is passed here, so the icon keeps Icon's default tint at a fixed 16 dp.
                3 -> Icon(painter, null, Modifier.size(16.dp))
                4 -> Icon(painter, null, Modifier.padding(7.dp), MaterialTheme.colorScheme.primary)
                else -> Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    // Any variant outside 0 to 4 renders the same way as variant 1.
                    Icon(painter, null, tint = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}
