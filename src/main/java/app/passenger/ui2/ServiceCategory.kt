package app.passenger.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/** The history screen's categories, one tab each (AppUiHelpers.HistoryCategorySelector), with the tab's icon. */
enum class ServiceCategory(val icon: ImageVector) {
    Rides(Icons.Filled.DirectionsCar),
    Logistics(Icons.Filled.LocalShipping),
    Notifications(Icons.Filled.Notifications),
}
