package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The search field's icon, material's Search. */
object SearchIcon {
    fun vector(): ImageVector = Icons.Filled.Search
}
