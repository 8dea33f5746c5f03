/*
 * Holds eight MutableState references and, when invoked with no arguments, passes them to
 * reopenLogisticsRouteSelection in a fixed order. The states are star-projected, so this wrapper
 * never reads or types them.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState

class ReopenRouteSelectionRef2(
    private val pickupState: MutableState<*>,
    private val dropoffState: MutableState<*>,
    private val stopsState: MutableState<*>,
    private val fareState: MutableState<*>,
    private val selectedRouteState: MutableState<*>,
    private val routeOptionsState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        reopenLogisticsRouteSelection(
            pickupState,
            dropoffState,
            stopsState,
            fareState,
            selectedRouteState,
            routeOptionsState,
            loadingState,
            errorState,
        )
    }
}
