package app.ui.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the ride details' driver and passenger sections. */
object DriverMapHelper {
    fun driverIcon(): ImageVector = Icons.Filled.DirectionsCar

    fun passengerIcon(): ImageVector = Icons.Filled.AccountCircle
}
