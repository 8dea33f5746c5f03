package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.FlightTakeoff
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters under the R8 name SymbolIcons reads. */
object ClockUtils {
    @JvmStatic fun departureIcon(): ImageVector = Icons.Filled.FlightTakeoff

    @JvmStatic fun shippingBoxIcon(): ImageVector = Icons.Filled.Inventory2

    @JvmStatic fun creditCardIcon(): ImageVector = Icons.Filled.CreditCard
}
