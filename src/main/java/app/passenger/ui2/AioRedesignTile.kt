/*
 * Immutable description of one tile: its id, texts, icon, tint, click callback and optional image
 * resource and panel color.
 */
package app.passenger.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class AioRedesignTile(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val tint: Color,
    val onClick: () -> Unit,
    val imageRes: Int?,
    val panelColor: Color?,
)
