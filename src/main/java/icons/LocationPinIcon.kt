package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** The pin beside an address (ComposeLambda kind 4's pickup card). */
val LocationPinIcon: ImageVector get() = Icons.Filled.LocationOn
