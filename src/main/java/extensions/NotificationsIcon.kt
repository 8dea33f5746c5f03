package extensions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/** The notifications row's icon (SettingsContent). */
fun notificationsIcon(): ImageVector = Icons.Filled.Notifications
