package app.passenger.ui2

import android.content.Context
import androidx.navigation.NavOptionsBuilder
import app.passenger.components.paymentTypeLabel
import booking.BookingState
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R

/** The screen a ride's state leads to (ActiveRideNavigation). */
sealed class NavTarget {
    data class DriverSearch(val route: String) : NavTarget()
    data class ActiveRide(val route: String) : NavTarget()
    data class Rating(val route: String) : NavTarget()
    data class AirportSearch(val route: String) : NavTarget()
    object Noop : NavTarget()
}

/**
 * Decides, from the active ride and the current route, where the app goes (ActiveRideNavigation):
 * a searching ride to its search, a ride with a driver to its screen (the driver search popped), an
 * completed ride that is not rated yet to its rating (when it was seen under way, not one found
 * completed at the start), and a cancelled one back to main with its reason. A ride leads to its
 * screen once for each status, so a passenger who left it (the ride banner) stays where they went
 * until the status changes.
 */
class RideStateResolver {
    private var routed: String? = null
    private val seenUnderWay = HashSet<String>()

    fun decide(ride: Ride?, currentRoute: String?): BookingState {
        if (ride == null) {
            routed = null
            return BookingState(navTarget = NavTarget.Noop)
        }
        if (ride.status != RideStatus.completed && ride.status != RideStatus.cancelled) seenUnderWay.add(ride.id)
        val banner = when (ride.status) {
            RideStatus.driverArrived -> RideProgress.arrived
            RideStatus.inProgress -> RideProgress.inProgress
            RideStatus.paymentRequested -> RideProgress.paymentRequested
            RideStatus.paymentConfirmed -> RideProgress.paymentConfirmed
            else -> null
        }
        val target = when (ride.status) {
            RideStatus.pending, RideStatus.requested, RideStatus.searching ->
                if (ride.isAirportTaxi) NavTarget.AirportSearch("airport/search/${ride.id}") else NavTarget.DriverSearch("findDriver")
            RideStatus.driverAssigned, RideStatus.driverArrived, RideStatus.inProgress,
            RideStatus.paymentRequested, RideStatus.paymentConfirmed -> NavTarget.ActiveRide("activeRide")
            RideStatus.completed ->
                if (ride.rating == null && ride.ratingSkipped != true && ride.id in seenUnderWay) NavTarget.Rating("rating/${ride.id}") else null
            RideStatus.cancelled -> null
        }
        if (ride.status == RideStatus.cancelled) {
            // No driver found: the driver search shows it and offers to edit the trip.
            if (RideFlowCoordinator.isCancelledNoDriver(ride)) return BookingState(navTarget = NavTarget.Noop)
            return BookingState(
                clearRideParams = true, clearActiveRide = true, shouldGoMain = currentRoute != null && currentRoute.isRideRoute(),
                showCancelledToast = true, cancelledReason = ride.cancellationReason,
            )
        }
        if (target == null) return BookingState(bannerType = banner, clearActiveRide = true, navTarget = NavTarget.Noop)
        val key = "${ride.id}:${ride.status}"
        if (routed == key) return BookingState(bannerType = banner, navTarget = NavTarget.Noop)
        routed = key
        return BookingState(bannerType = banner, navTarget = target, useShorterDelay = target is NavTarget.ActiveRide, active = target is NavTarget.ActiveRide)
    }
}

/** The routes of the ride flow, where a cancelled ride can't stay. */
private fun String.isRideRoute(): Boolean =
    this == "findDriver" || this == "activeRide" || this == "paymentConfirmation" || startsWith("chat/") || startsWith("airport/search/")

/** A route of a payment screen (a ride's or the wallet's); the ride's status does not take the passenger off it. */
fun String?.isPaymentRoute(): Boolean = this != null && contains("payment", ignoreCase = true)

/** The banner's second line: the driver and the plate, or the drop-off. */
fun Ride?.rideSubtitle(context: Context): String {
    val driver = this?.driver ?: return this?.dropLocation?.address.orEmpty()
    val plate = driver.vehicle.licensePlate
    return listOf(driver.name.ifBlank { context.getString(R.string.passenger_active_driver) }, plate).filter { it.isNotBlank() }.joinToString(" \u2022 ")
}

/** A payment method's shown name: its own, else its type's (the given type without a method). */
fun PaymentMethod?.getPaymentMethodLabel(context: Context, fallback: PaymentType): String =
    this?.name?.takeIf { it.isNotBlank() } ?: paymentTypeLabel(context, this?.type ?: fallback)

/**
 * The options of the way to the ride's screen, the graph's ScreenCallbacks kind [item] (15), as
 * navigate's builder type: while the ride has a driver the search it came from is popped.
 */
class ActiveRideNavOptions(private val item: Int, private val callback: BookingState, private val param: String?) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        app.screen.ScreenCallbacks(item, callback, param).invoke(builder)
    }
}

/** The payment names' holder under the name ui2's ride files give it. */
typealias AddressNormalizer = app.payment.AddressNormalizer
