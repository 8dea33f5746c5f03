/*
 * Decides in one suspending run() how the ride flow moves on. It does nothing when shouldRun is
 * false, and calls onImmediateSelection when useImmediateSelection is false. When a map location
 * is known, it only notifies the coordinator. Otherwise it waits 300 ms, then sets the
 * SELECT_PICKUP step and marks the map ready and rendered.
 */
package app.ride2

import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.RideStep
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class PickupSelectionJob(
    private val shouldRun: Boolean,
    private val useImmediateSelection: Boolean,
    private val onImmediateSelection: () -> Unit,
    private val mapInitialLocation: LatLng?,
    private val onStepChanged: (RideStep) -> Unit,
    private val onMapReadyChange: (Boolean) -> Unit,
    private val onMapRenderedChange: (Boolean) -> Unit,
) {
    suspend fun run() {
        if (!shouldRun) return
        if (!useImmediateSelection) {
            onImmediateSelection()
            return
        }
        if (mapInitialLocation != null) {
            RideFlowCoordinator.notifyFlowChanged()
            return
        }
        // Without an initial map location, wait briefly before switching to pickup selection.
        delay(300L)
        onStepChanged(RideStep.SELECT_PICKUP)
        onMapReadyChange(true)
        onMapRenderedChange(true)
        // The coordinator is notified last, once the step and both map flags have been set.
        RideFlowCoordinator.notifyFlowChanged()
    }
}
