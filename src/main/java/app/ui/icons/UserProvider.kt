package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the ride details' sections. */
object UserProvider {
    fun detailsIcon(): ImageVector = Icons.Filled.Info
}
