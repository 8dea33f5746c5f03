package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Hardware
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters under the R8 name SymbolIcons reads, and the glyphs it builds once and keeps here. */
object IconSource {
    @JvmStatic fun hammerIcon(): ImageVector = Icons.Filled.Hardware

    @JvmField var apartmentIcon: ImageVector? = null

    @JvmField var gaugeIcon: ImageVector? = null
}
