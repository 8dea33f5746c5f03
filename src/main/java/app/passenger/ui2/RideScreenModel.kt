package app.passenger.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocalTaxi
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LocalTaxi
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A screen a ride host shows: DeferredAction opens HOME as "home" and any other by its route, the
 * host sheet's icons (RideBottomSheetContent) draw its primary and secondary icon, the ride input
 * field leads with it, and SelectTaxiModeLambda hands TAXI to HostHolder as the taxi host. Guess:
 * its callers name only these two; the taxi booking is the home tab, so both open "home".
 */
enum class RideScreenModel(val route: String, val host: VehicleType, private val primary: ImageVector, private val secondary: ImageVector) {
    HOME("home", VehicleType.TAXI, Icons.Filled.Home, Icons.Outlined.Home),
    TAXI("home", VehicleType.TAXI, Icons.Filled.LocalTaxi, Icons.Outlined.LocalTaxi);

    fun primaryIcon(): ImageVector = primary

    fun secondaryIcon(): ImageVector = secondary
}

/** HostHolder.setHost for a screen model: its host. */
fun HostHolder.setHost(model: RideScreenModel) = setHost(model.host)
