package booking

import app.passenger.ui2.NavTarget
import app.passenger.ui2.RideProgress

/**
 * What the active ride's state calls for (RideStateResolver.decide), as ActiveRideNavigation runs
 * it: the banner to show, a wait, the ride and request to clear, where to go, and the cancelled
 * toast. [active] is set while the ride has a driver: the way to its screen pops the driver search.
 */
data class BookingState(
    val bannerType: RideProgress? = null,
    val delayMs: Long = 0L,
    val clearRideParams: Boolean = false,
    val clearActiveRide: Boolean = false,
    val shouldGoMain: Boolean = false,
    val navTarget: NavTarget? = null,
    val useShorterDelay: Boolean = false,
    val showCancelledToast: Boolean = false,
    val cancelledReason: String? = null,
    val active: Boolean = false,
)
