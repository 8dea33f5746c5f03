/*
 * Holds eight state holders and, when called as a no-argument function, passes them on to
 * reopenLogisticsRouteSelection.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState

class ReopenRouteSelectionRef(
    val cancelIcon: MutableState<Any?>,
    val pickupCacheVersion: MutableState<Any?>,
    val driversAvailable: MutableState<Any?>,
    val driverLocationErrorIcon: MutableState<Any?>,
    val arrivalMinutesState: MutableState<Any?>,
    val trafficVersion: MutableState<Any?>,
    val trafficOverlayVisible: MutableState<Any?>,
    val vehicle: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        // All of these share the type MutableState<Any?>, so only this positional order ties each
        // state to its parameter.
        reopenLogisticsRouteSelection(
            cancelIcon,
            pickupCacheVersion,
            driversAvailable,
            driverLocationErrorIcon,
            arrivalMinutesState,
            trafficVersion,
            trafficOverlayVisible,
            vehicle
        )
    }
}
