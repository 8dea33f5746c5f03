/*
 * Holds the passenger ride flow as process-wide StateFlows, most with a read-only view, so every
 * screen observes one shared state. updateActiveRide is the main path. It drops early pending
 * updates and skips updates that change nothing, then stores the ride and keeps any completed,
 * unrated ride. It also derives the overlay and the no-driver flag, clears request params once the
 * ride ends, and mirrors the ride to the modal sheet when appContext is set. The timing fields are
 * only read and reset here, so callers must set rideStartedMillis and trackedRideId before the
 * first pending updates arrive.
 */
package app.passenger.ui2

import android.content.Context
import android.util.Log
import app.services.rideKindForKey
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object RideFlowCoordinator {
    /**
     * Public and mutable, so a direct write skips the derived overlay, flags and sheet sync that
     * updateActiveRide performs.
     */
    val activeRideState = MutableStateFlow<Ride?>(null)
    val activeRideFlow = activeRideState.asStateFlow()

    val completedRideState = MutableStateFlow<Ride?>(null)
    private val completedRideFlow = completedRideState.asStateFlow()

    private val rideSearchActiveState = MutableStateFlow(false)
    val rideSearchActiveFlow = rideSearchActiveState.asStateFlow()

    private val activeRideVisibleState = MutableStateFlow(false)
    val activeRideVisibleFlow = activeRideVisibleState.asStateFlow()

    private val rideSearchCancelledState = MutableStateFlow(false)
    private val rideSearchCancelledFlow = rideSearchCancelledState.asStateFlow()

    val rideEventState = MutableStateFlow<RoutePrefill?>(null)
    private val rideEventFlow = rideEventState.asStateFlow()

    val couponCodeState = MutableStateFlow<String?>(null)
    private val couponCodeFlow = couponCodeState.asStateFlow()

    val couponTypeState = MutableStateFlow<RideKind?>(null)
    private val couponTypeFlow = couponTypeState.asStateFlow()

    val rideParamsState = MutableStateFlow<RideRequestParams?>(null)
    val rideParamsFlow = rideParamsState.asStateFlow()

    /**
     * Written by updateActiveRide and notifyFlowChanged; it is never null and starts idle.
     */
    val rideUiState = MutableStateFlow<RideOverlay>(IdleRideUiState)

    private val rideMatchedState = MutableStateFlow(false)
    private val rideMatchedFlow = rideMatchedState.asStateFlow()

    private val bannerState = MutableStateFlow<RideBannerState?>(null)
    val bannerFlow = bannerState.asStateFlow()

    /**
     * While this is null, updateActiveRide still updates every flow but skips the modal sheet
     * sync.
     */
    @Volatile
    var appContext: Context? = null

    // Time of the last ride request; pending updates are ignored for a while after it.
    var rideStartedMillis = 0L
    /**
     * Together with its set time, this suppresses pending-status updates for this one ride id for
     * up to 15 s. isRideSearchPending clears both once that window passes.
     */
    var trackedRideId: String? = null
    var trackedRideIdSetMillis = 0L

    /**
     * tryEmit on a MutableStateFlow never fails, so these setters act like plain value writes.
     */
    fun setRideSearchActive() {
        rideSearchActiveState.tryEmit(true)
    }

    fun clearRideSearchActive() {
        rideSearchActiveState.tryEmit(false)
    }

    fun clearRideSearchCancelled() {
        rideSearchCancelledState.tryEmit(false)
    }

    fun updateCouponCode(code: String?) {
        // A coupon of " SAVE10 " is stored as "SAVE10", and a blank or null code is stored as
        // null. A key that maps to OTHER leaves the coupon type null.
        val normalized = code?.trim()?.takeIf { it.isNotEmpty() }
        couponCodeState.tryEmit(normalized)
        val kind = rideKindForKey(normalized)
        couponTypeState.tryEmit(kind?.takeIf { it != RideKind.OTHER })
    }

    /** The booking flow moved on: the overlay is derived again from the active ride. */
    fun notifyFlowChanged() {
        rideUiState.value = resolveRideUiState(activeRideState.value)
    }

    fun setRideParams(params: RideRequestParams) {
        rideParamsState.tryEmit(params)
    }

    fun emitRideEvent(event: RoutePrefill?) {
        rideEventState.tryEmit(event)
    }

    fun showBanner(type: RideProgress, title: String?, subtitle: String) {
        bannerState.tryEmit(
            RideBannerState(
                type,
                title,
                subtitle
            )
        )
    }

    /** Sets the ride banner; null hides it (SessionState.bannerState.reset, DefaultValuesFactory kind 0). */
    fun setBanner(state: RideBannerState?) {
        bannerState.value = state
    }

    fun updateActiveRide(ride: Ride?) {
        try {
            // Pending updates inside the search window return before any state is touched, so the
            // previous overlay stays.
            if (ride != null && isRideSearchPending(ride)) {
                return
            }
            val previous = activeRideState.value
            val previousUiState = rideUiState.value
            val nextUiState = resolveRideUiState(ride)
            // The overlay is compared as well because rideUiState is public and may hold another
            // value. An identical ride then still re-emits its derived overlay.
            if (describeRide(previous) == describeRide(ride) && previousUiState == nextUiState) {
                return
            }
            activeRideState.value = ride
            // A completed, unrated ride with an id is kept for the Rating overlay. That ride is
            // cleared once the same id arrives rated or with any non-completed status. A null ride
            // or a different id leaves it unchanged.
            if (ride?.status == RideStatus.completed &&
                ride.rating == null &&
                !ride.id.isBlank()
            ) {
                completedRideState.tryEmit(ride)
            } else {
                val completed = completedRideState.value
                if (ride != null && completed?.id == ride.id && ride.status == RideStatus.completed && ride.rating != null) {
                    completedRideState.value = null
                } else if (ride != null && completed?.id == ride.id && ride.status != RideStatus.completed) {
                    completedRideState.value = null
                }
            }
            rideUiState.tryEmit(nextUiState)
            // True only for a system cancellation with no driver found.
            rideMatchedState.tryEmit(nextUiState == NoDriverRideUiState)
            // Only null, completed and cancelled rides clear the request params and the visibility
            // flag; every other status leaves both unchanged.
            if (ride == null || ride.status == RideStatus.completed) {
                rideParamsState.value = null
                activeRideVisibleState.tryEmit(false)
            } else if (ride.status == RideStatus.cancelled) {
                rideParamsState.value = null
                activeRideVisibleState.tryEmit(false)
            }
            val ctx = appContext
            if (ctx != null) {
                // Sync failures are swallowed here, after the flows have already been updated.
                runCatching { RideLayout.ModalSheet.syncActiveRide(ctx, ride) }
            }
        } catch (e: Exception) {
            // An exception thrown earlier may leave the flows partly updated; it is only logged.
            Log.w("RideFlowCoordinator", "Failed to update active ride: ${e.message}")
        }
    }

    /** The active ride (its loaders' name for it). */
    val activeRide: StateFlow<Ride?> get() = activeRideFlow

    fun setActiveRide(ride: Ride?) = updateActiveRide(ride)

    /** Set when the passenger leaves the active ride's screen: the ride banner shows over the app until they go back. */
    val pendingFlag: MutableStateFlow<Boolean> get() = activeRideVisibleState

    fun getRideEventFlow(): StateFlow<RoutePrefill?> = rideEventFlow

    fun getCouponCodeFlow(): StateFlow<String?> = couponCodeFlow

    fun getCouponTypeFlow(): StateFlow<RideKind?> = couponTypeFlow

    fun getRideMatchedFlow(): StateFlow<Boolean> = rideMatchedFlow

    fun getCompletedRideFlow(): StateFlow<Ride?> = completedRideFlow

    fun getRideSearchCancelledFlow(): StateFlow<Boolean> = rideSearchCancelledFlow

    /**
     * For example, driverArrived, inProgress and paymentRequested all map to the active overlay,
     * and paymentConfirmed maps to the completed overlay.
     */
    fun resolveRideUiState(ride: Ride?): RideOverlay {
        if (ride == null) return IdleRideUiState
        return when (ride.status) {
            RideStatus.pending,
            RideStatus.searching,
            RideStatus.requested -> SearchingRideUiState
            RideStatus.driverAssigned -> AssignedRideUiState
            RideStatus.driverArrived -> ActiveRideUiState
            RideStatus.inProgress -> ActiveRideUiState
            RideStatus.paymentRequested -> ActiveRideUiState
            RideStatus.paymentConfirmed -> CompletedRideUiState
            RideStatus.cancelled -> if (isCancelledNoDriver(ride)) NoDriverRideUiState else CancelledRideUiState
            // A rated ride, or one with a blank id, returns to idle instead of asking for a
            // rating.
            RideStatus.completed -> if (ride.rating == null && !ride.id.isBlank()) Rating(ride.id) else IdleRideUiState
        }
    }

    /**
     * Suppose rideStartedMillis is t. A searching update at t+5 s returns true. At t+20 s the
     * window has passed, so rideStartedMillis resets to 0 and only the tracked-id rule applies.
     * When rideStartedMillis is 0, the elapsed time is always past the timeout.
     */
    fun isRideSearchPending(ride: Ride?): Boolean {
        if (ride == null) return false
        val searchTimedOut = (System.currentTimeMillis() - rideStartedMillis) > RIDE_SEARCH_TIMEOUT_MS
        if (!searchTimedOut && ride.status in setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching)) {
            return true
        }
        if (searchTimedOut) {
            rideStartedMillis = 0L
        }
        // The tracked-id rule applies only to the ride whose id matches.
        val currentTrackedRideId = trackedRideId ?: return false
        if (ride.id != currentTrackedRideId) return false
        // An expired tracked id clears both timing fields together, so later updates for any ride
        // pass through.
        if ((System.currentTimeMillis() - trackedRideIdSetMillis) > RIDE_SEARCH_TIMEOUT_MS) {
            val clearedRideId = currentTrackedRideId
            if (trackedRideId == clearedRideId) {
                trackedRideId = null
                trackedRideIdSetMillis = 0L
                rideStartedMillis = 0L
            }
            return false
        }
        return ride.status in setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching)
    }

    fun isCancelledNoDriver(ride: Ride?): Boolean {
        return ride != null &&
            ride.status == RideStatus.cancelled &&
            ride.cancelledBy == CancellationSource.system &&
            ride.cancellationReason == "No driver found"
    }

    /**
     * The same 15 s window applies both after a request and after a ride id is tracked.
     */
    private const val RIDE_SEARCH_TIMEOUT_MS = 15_000L

    /**
     * Builds the fingerprint that updateActiveRide compares. A change to any field that is not
     * listed here, with the same overlay, is treated as no change and is not stored. A null ride
     * gives "null".
     */
    fun describeRide(ride: Ride?): String {
        if (ride == null) return "null"
        return "id=${ride.id}|status=${ride.status.name}|driverId=${ride.driverId}|userId=${ride.userId}|" +
            "pickup=${ride.pickupLocation.coordinate.latitude},${ride.pickupLocation.coordinate.longitude}|" +
            "drop=${ride.dropLocation.coordinate.latitude},${ride.dropLocation.coordinate.longitude}|" +
            "stop=${ride.stopLocation?.coordinate?.latitude},${ride.stopLocation?.coordinate?.longitude}|" +
            "rideType=${ride.rideType.id}:${ride.rideType.name}|" +
            "fare=${ride.estimatedFare}:${ride.finalFare}|distance=${ride.distance}|duration=${ride.duration}:${ride.estimatedDuration}|" +
            "payment=${ride.paymentMethod?.type}:${ride.paymentMethod?.name}|" +
            "rating=${ride.rating}:${ride.passengerRating}|security=${ride.security?.requiredUserDigits}:${ride.security?.userVisibleCode}:${ride.security?.isVerified}|" +
            "driverName=${ride.driver?.name}|driverPhoto=${ride.driver?.photoURL}|driverPhone=${ride.driver?.phoneNumber}|" +
            "vehicle=${ride.driver?.vehicle?.make}:${ride.driver?.vehicle?.model}:${ride.driver?.vehicle?.color}:${ride.driver?.vehicle?.licensePlate}:${ride.driver?.vehicle?.licensePlateCode}:${ride.driver?.vehicle?.licensePlateLetter}:${ride.driver?.vehicle?.licensePlateDigits}|" +
            "driverLoc=${ride.driver?.currentLocation?.latitude},${ride.driver?.currentLocation?.longitude}|" +
            "paymentConfirmedAt=${ride.paymentConfirmedAt?.time}|driverArrivedAt=${ride.driverArrivedAt?.time}|" +
            "startedAt=${ride.startedAt?.time}|completedAt=${ride.completedAt?.time}|cancelledAt=${ride.cancelledAt?.time}|" +
            "cancelledBy=${ride.cancelledBy}|cancelReason=${ride.cancellationReason}|" +
            "speed=${ride.lastSpeedKph}:${ride.speedLimitKph}|alerts=${ride.lastDriverHornAt?.time}:${ride.lastPassengerHornAt?.time}:${ride.lastSpeedingAt?.time}"
    }
}
