package app.runtime

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** The car icon of the vehicle rows. */
fun vehicleIcon(): ImageVector = Icons.Filled.DirectionsCar

/** The logistics form's step icons (the locations step's pin, as its StepHeader shows it). */
object LogisticsIcons {
    fun locationsStepIcon(): ImageVector = Icons.Filled.LocationOn
}
