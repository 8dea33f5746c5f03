package payment2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of list rows (the place search results' trailing arrow). */
object ComposableContent {
    fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
