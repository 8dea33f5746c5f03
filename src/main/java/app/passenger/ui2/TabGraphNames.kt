package app.passenger.ui2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ride mode the home tab opens in (SetTaxiModeAction sets taxi as the home tab shows, the
 * intercity tab opens its own): the service kind, as RideKind names it. Guess: no line of the first
 * commit that is at hand reads it, so its type is taken from the value set (TAXI).
 */
object RideModeManager {
    val hostState = MutableStateFlow<RideKind?>(null)

    fun setHost(host: RideKind) {
        hostState.value = host
    }

    /** The logistics host's vehicle (ShipmentServiceLambda): HostHolder's. */
    fun setVehicleType(type: VehicleType) = HostHolder.setHost(type)

    /** RideModeSuspend's name for setHost: the mode is the ride kind. */
    fun setMode(mode: RideMode) = setHost(mode)
}

/** The ride mode RideModeManager.setMode takes: a ride kind (guess, as setHost's). */
typealias RideMode = RideKind
