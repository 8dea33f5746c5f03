package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters under the R8 name ServiceCategory reads (material's icons). */
object IconSource {
    /** The history's notifications tab icon. */
    @JvmStatic
    val notificationsIcon: ImageVector get() = Icons.Filled.Notifications
}
