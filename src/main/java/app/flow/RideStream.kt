package app.flow

import app.parsing.RideDocumentParser
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.shouldReplaceRide
import app.selection.RideSelector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a watched ride document (RideLoader, kind 5): each snapshot of ride [rideId] is read as a
 * ride and, picked by [selector], replaces the current ride when it changed. A missing document
 * leaves the current ride.
 */
class RideStream(kind: Int, private val rideId: String, private val selector: RideSelector) :
    FlowCollector<Map<String, Any?>?> {
    override suspend fun emit(value: Map<String, Any?>?) {
        val ride = RideDocumentParser.toRide(rideId, value ?: return)
        if (shouldReplaceRide(RideFlowCoordinator.activeRideFlow.value, ride)) RideFlowCoordinator.updateActiveRide(selector.select(ride))
    }
}
