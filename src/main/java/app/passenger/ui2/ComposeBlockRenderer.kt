/*
 * Draws one tinted icon with no content description, laid out according to mode.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class ComposeBlockRenderer(
    private val painter: ImageVector,
    private val color: Long,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        // Mode 0 centres an 18dp icon in a 36dp box, 1 and 2 wrap a 16dp or 20dp icon in a
        // content-sized box, 3 pads a 20dp icon by 8dp, and any other value pads by 8dp but keeps
        // Icon's default size.
        when (mode) {
            0 -> Box(
                modifier = Modifier.size(36.dp),
                contentAlignment = Alignment.Center
            ) {
                // The bits of color are reused as the Compose Color value, so color must hold an
                // encoded Color value, not a plain ARGB number.
                Icon(painter, null, Modifier.size(18.dp), Color(color.toULong()))
            }
            1 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                Icon(painter, null, Modifier.size(16.dp), Color(color.toULong()))
            }
            2 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                Icon(painter, null, Modifier.size(20.dp), Color(color.toULong()))
            }
            3 -> {
                val modifier = Modifier.padding(8.dp).size(20.dp)
                Icon(painter, null, modifier, Color(color.toULong()))
            }
            else -> {
                val modifier = Modifier.padding(8.dp)
                Icon(painter, null, modifier, Color(color.toULong()))
            }
        }
    }
}
