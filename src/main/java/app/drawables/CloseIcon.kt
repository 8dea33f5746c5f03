package app.drawables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The search field's close icon, material's Close. */
object CloseIcon {
    fun vector(): ImageVector = Icons.Filled.Close
}
