package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** A row's trailing icon (RideTypeRow): the forward chevron. */
object TrailingIcons {
    @JvmStatic fun icon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
