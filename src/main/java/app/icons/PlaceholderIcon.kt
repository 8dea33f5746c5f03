package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder art for an app icon that has no material icon of the same name: a plain solid
 * rounded square on the standard 24dp icon grid, its colour taken from the icon's name so that
 * the placeholders tell apart where they are drawn untinted; an Icon draws it in its tint.
 */
internal fun placeholderIcon(name: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.hsv((name.hashCode() and 0x7fffffff) % 360f, 0.55f, 0.75f))) {
        moveTo(7f, 4f)
        lineTo(17f, 4f)
        quadTo(20f, 4f, 20f, 7f)
        lineTo(20f, 17f)
        quadTo(20f, 20f, 17f, 20f)
        lineTo(7f, 20f)
        quadTo(4f, 20f, 4f, 17f)
        lineTo(4f, 7f)
        quadTo(4f, 4f, 7f, 4f)
        close()
    }.build()
