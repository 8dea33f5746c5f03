package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Hardware
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters under the R8 name SymbolIcons reads, and the glyphs it builds once and keeps here. */
object IconSource {
    @JvmStatic fun hammerIcon(): ImageVector = Icons.Filled.Hardware

    /** The ride type row's trailing chevron (RideTypeItemContent), as a painter. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun iconPainter(): androidx.compose.ui.graphics.painter.Painter =
        androidx.compose.ui.graphics.vector.rememberVectorPainter(androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight)

    @JvmField var apartmentIcon: ImageVector? = null

    @JvmField var gaugeIcon: ImageVector? = null
}
