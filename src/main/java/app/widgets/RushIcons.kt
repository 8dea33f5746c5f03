package app.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The rush banner's end mark while the rush is on: material's Check. */
fun rushEndIcon(): ImageVector = Icons.Filled.Check

/** The theme setting's icon (ScreenLambdas kind 8): the dark-mode icon. */
fun themeIcon(): ImageVector = app.icons.darkModeIcon()
