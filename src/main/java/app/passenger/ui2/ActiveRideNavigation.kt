/*
 * Reacts to the current active ride and route by showing a status banner, handling a driver
 * cancellation, navigating and showing a cancellation toast. RideStateResolver.decide turns the
 * ride and route into a decision, and run carries it out in a fixed order: banner first, then the
 * driver-cancel branch, which returns early, then the optional delay, state clearing, navigation
 * and toast. Shared ride state lives in RideFlowCoordinator and the MutableState holders passed
 * in. Every navigate call is wrapped so that a navigation exception never ends run early.
 */
package app.passenger.ui2

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.payment.ActionRouter
import app.passenger.ui2.ActiveRideNavOptions as ScreenCallbacks
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import kotlinx.coroutines.delay

/**
 * Each instance is tied to one snapshot of currentRoute. The ride is read from activeRideState,
 * once at the start and again just before navigating to the active ride screen.
 */
class ActiveRideNavigation(
    private val resolver: RideStateResolver,
    private val currentRoute: String?,
    private val context: Context,
    private val navController: NavHostController,
    private val activeRideState: MutableState<Ride?>,
    private val showCancelFlowState: MutableState<Boolean>
) {
    /**
     * Suspends for the decision's delay and for the short wait before opening the active ride
     * screen.
     */
    suspend fun run() {
        val activeRide = activeRideState.value
        val decision = resolver.decide(activeRide, currentRoute)
        // This is true only when the cancel flow is showing and the route passes the local
        // isPaymentRoute check but not ActionRouter's check. When true, it stops the app from
        // leaving that screen for driver search or the active ride.
        val showPaymentHooksGlobal = showCancelFlowState.value && currentRoute.isPaymentRoute() && !ActionRouter.isPaymentRoute(currentRoute)

        // Only these four progress values show a banner. Any other banner type leaves the banner
        // untouched.
        when (decision.bannerType) {
            RideProgress.arrived -> RideFlowCoordinator.showBanner(
                RideProgress.arrived,
                context.getString(R.string.passenger_active_driver_arrived),
                activeRide.rideSubtitle(context)
            )
            RideProgress.inProgress -> RideFlowCoordinator.showBanner(
                RideProgress.inProgress,
                context.getString(R.string.passenger_active_in_progress),
                activeRide.rideSubtitle(context)
            )
            // Unlike the other banners, the subtitle here is the payment method label, computed
            // with PaymentType.cash as its second argument.
            RideProgress.paymentRequested -> RideFlowCoordinator.showBanner(
                RideProgress.paymentRequested,
                context.getString(R.string.passenger_active_payment_requested),
                activeRide?.paymentMethod.getPaymentMethodLabel(context, PaymentType.cash)
            )
            RideProgress.paymentConfirmed -> RideFlowCoordinator.showBanner(
                RideProgress.paymentConfirmed,
                context.getString(R.string.passenger_active_payment_confirmed),
                activeRide.rideSubtitle(context)
            )
            else -> Unit
        }

        // A driver cancellation that is not the "no driver" case returns before the delay, the
        // clearing flags, the decision's navigation and the toast.
        if (activeRide != null && activeRide.status == RideStatus.cancelled && activeRide.cancelledBy == CancellationSource.driver && !RideFlowCoordinator.isCancelledNoDriver(activeRide)) {
            // The local activeRide still holds the ride, so its locations can still be read below
            // after the shared state is cleared.
            RideFlowCoordinator.updateActiveRide(null)
            // Only the three listed kinds pass through unchanged. For example, a kind of "bike"
            // becomes "taxi".
            val rideKind = when (activeRide.rideType.rideKind) {
                "tuktuk" -> "tuktuk"
                "topbox" -> "topbox"
                "airport" -> "airport"
                else -> "taxi"
            }
            RideFlowCoordinator.updateCouponCode(rideKind)
            // Fills the pickup and drop-off for a new request from the cancelled ride, so the
            // passenger can request the same route again.
            RideFlowCoordinator.emitRideEvent(
                RoutePrefill(
                    pickupLat = activeRide.pickupLocation.coordinate.latitude,
                    pickupLon = activeRide.pickupLocation.coordinate.longitude,
                    pickupAddress = activeRide.pickupLocation.address,
                    dropLat = activeRide.dropLocation.coordinate.latitude,
                    dropLon = activeRide.dropLocation.coordinate.longitude,
                    dropAddress = activeRide.dropLocation.address
                )
            )
            try {
                navController.navigate("main/" + "home", NavCallback(item = 25))
            } catch (e: Exception) {
                // navigation failures are ignored here
            }
            return
        }

        // Zero or negative values skip the wait.
        if (decision.delayMs > 0) delay(decision.delayMs)

        // Clearing happens after the delay and before navigating, so the target screen never sees
        // the old ride params.
        if (decision.clearRideParams) RideFlowCoordinator.rideParamsState.value = null
        if (decision.clearActiveRide) RideFlowCoordinator.updateActiveRide(null)

        // shouldGoMain takes priority, and navTarget is then ignored.
        if (decision.shouldGoMain) {
            try {
                navController.navigate("main", NavCallback(item = 26))
            } catch (e: Exception) {
                // navigation failures are ignored here
            }
        } else {
            when (val target = decision.navTarget) {
                is NavTarget.DriverSearch -> if (!showPaymentHooksGlobal && currentRoute != "findDriver") {
                    try {
                        navController.navigate(target.route, NavCallback(item = 27))
                    } catch (e: Exception) {
                        // navigation failures are ignored here
                    }
                }
                is NavTarget.ActiveRide -> {
                    // && binds tighter than ||. So with hooks off, a route that passes
                    // isPaymentRoute but fails ActionRouter's check still forces payment and
                    // blocks this navigation.
                    val shouldForcePayment = showPaymentHooksGlobal || currentRoute.isPaymentRoute() && !ActionRouter.isPaymentRoute(currentRoute)
                    if (currentRoute != "activeRide" && !shouldForcePayment) {
                        try {
                            val waitTime = if (decision.useShorterDelay) {
                                // Reads the state again instead of using activeRide. If
                                // clearActiveRide just set it to null, the status is not in the
                                // list and the wait is 100 ms.
                                if (activeRideState.value?.status in listOf(
                                        RideStatus.driverAssigned,
                                        RideStatus.driverArrived,
                                        RideStatus.inProgress,
                                        RideStatus.paymentRequested,
                                        RideStatus.paymentConfirmed
                                    )
                                ) 700L else 100L
                            } else 100L
                            delay(waitTime)
                            // Passes the decision and the route it was made for to the destination
                            // through the options object.
                            navController.navigate(target.route, ScreenCallbacks(item = 15, callback = decision, param = currentRoute))
                        } catch (error: Exception) {
                            Log.w("PassengerRoot", "Navigation to activeRide failed: ${error.message}")
                        }
                    }
                }
                is NavTarget.Rating -> if (currentRoute != "rating/{rideId}" && currentRoute?.startsWith("rating/") != true) {
                    try {
                        navController.navigate(target.route, NavCallback(item = 28))
                    } catch (error: Exception) {
                        Log.w("PassengerRoot", "Navigation to rating failed: ${error.message}")
                    }
                }
                is NavTarget.AirportSearch -> if (currentRoute != "airport/search/{rideId}" && currentRoute?.startsWith("airport/search/") != true) {
                    try {
                        navController.navigate(target.route, NavCallback(item = 29))
                    } catch (e: Exception) {
                        // navigation failures are ignored here
                    }
                }
                NavTarget.Noop -> Unit
                null -> Unit
            }
        }

        // Runs after any navigation path, but never after the driver-cancel early return.
        if (decision.showCancelledToast) {
            val reason = decision.cancelledReason
            val message = if (reason == null) context.getString(R.string.passenger_active_cancelled) else {
                // Known reasons map to localized strings, and custom text is shown as given.
                val normalizedReason = when (val normalized = AddressNormalizer.normalizeReason(reason)) {
                    CancelReason.WaitedTooLong -> context.getString(R.string.passenger_cancel_reason_waited_long)
                    CancelReason.DriverTooFar -> context.getString(R.string.passenger_cancel_reason_driver_far)
                    CancelReason.PlansChanged -> context.getString(R.string.passenger_cancel_reason_plans_changed)
                    CancelReason.FoundAnotherRide -> context.getString(R.string.passenger_cancel_reason_found_another)
                    CancelReason.Emergency -> context.getString(R.string.passenger_cancel_reason_emergency)
                    CancelReason.PaymentIssue -> context.getString(R.string.passenger_cancel_reason_payment_issue)
                    CancelReason.OtherReason -> context.getString(R.string.passenger_cancel_reason_other)
                    is CancelReason.CustomReason -> normalized.text
                    CancelReason.ReasonMissing -> context.getString(R.string.passenger_active_cancelled_reason_missing)
                }
                // A blank custom text, such as "  ", falls back to the reason-missing message
                // instead of an empty formatted reason.
                if (normalizedReason.isBlank()) context.getString(R.string.passenger_active_cancelled_reason_missing)
                else context.getString(R.string.passenger_active_cancelled_with_reason, normalizedReason)
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
