package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.ui.graphics.vector.ImageVector

/** The dark-mode setting's icon, material's DarkMode. */
fun darkModeIcon(): ImageVector = Icons.Filled.DarkMode
