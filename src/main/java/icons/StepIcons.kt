package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** The locations step's header icon (as the logistics form's locations step shows it). */
val stepLocationsIcon: ImageVector get() = Icons.Filled.LocationOn
