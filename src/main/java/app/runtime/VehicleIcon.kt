package app.runtime

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.ui.graphics.vector.ImageVector

/** The car icon of the vehicle rows. */
fun vehicleIcon(): ImageVector = Icons.Filled.DirectionsCar
