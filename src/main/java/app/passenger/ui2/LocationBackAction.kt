/*
 * Adapts handleLocationBack into a no-argument action: the flags, back callback and nine states
 * are fixed when the object is built and handed over unchanged on each call.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState

/**
 * The two Boolean flags are copies taken at construction, while the MutableState objects are the
 * same references the creator holds, so any writes made through them are seen on both sides.
 */
class LocationBackAction(
    private val hasPickup: Boolean,
    private val hasDropoff: Boolean,
    private val onBack: Function0<Unit>,
    private val pickupText: MutableState<Any?>,
    private val dropoffText: MutableState<Any?>,
    private val pickupPoint: MutableState<Any?>,
    private val dropoffPoint: MutableState<Any?>,
    private val routeState: MutableState<Any?>,
    private val fareState: MutableState<Any?>,
    private val etaState: MutableState<Any?>,
    private val mapState: MutableState<Any?>,
) : Function0<Unit> {
    override fun invoke() {
        handleLocationBack(
            hasPickup,
            hasDropoff,
            onBack,
            pickupText,
            dropoffText,
            pickupPoint,
            dropoffPoint,
            routeState,
            fareState,
            etaState,
            mapState,
        )
    }
}
