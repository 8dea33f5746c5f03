/*
 * Draws one tinted icon centred in a Box, where kind 0 selects the primary icon and any other
 * value selects the secondary icon. Size comes from sizeFactor with a different multiplier per
 * branch: a factor of 1.0 gives 28dp in kind 0, while other kinds need a factor near 52 to reach a
 * similar 28dp. The icons are decorative, with no content description.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.AppIcons

class IconPlaceholderContent(val sizeFactor: Float, val kind: Int, val tint: Color) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Box(
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = AppIcons.primaryIcon,
                    contentDescription = null,
                    modifier = Modifier.size((sizeFactor * 28.0f).dp),
                    tint = tint
                )
            }

            else -> Box(
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = AppIcons.secondaryIcon,
                    contentDescription = null,
                    modifier = Modifier.size((sizeFactor * 0.54f).dp),
                    tint = tint
                )
            }
        }
    }
}
