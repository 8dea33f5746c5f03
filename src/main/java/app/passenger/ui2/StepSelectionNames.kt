package app.passenger.ui2

import com.seltetix.core.models.RideStatus

// A favourite route's ends under the names StepSelectionEvent kind 4 reads.
val FavoriteRoute.pickupLatitude: Double get() = pickupLat
val FavoriteRoute.pickupLongitude: Double get() = pickupLon
val FavoriteRoute.destinationLatitude: Double get() = dropoffLat
val FavoriteRoute.destinationLongitude: Double get() = dropoffLon
val FavoriteRoute.destinationAddress: String? get() = dropoffAddress

/** A route prefill from a favourite, whose addresses may be missing (read as empty). */
fun RoutePrefill(pickupLat: Double, pickupLon: Double, pickupAddress: String?, dropLat: Double, dropLon: Double, dropAddress: String?) =
    RoutePrefill(pickupLat, pickupLon, pickupAddress.orEmpty(), dropLat, dropLon, dropAddress.orEmpty())

/*
 * The ride statuses under the names StepSelectionEvent kind 9 groups them by. guess: each stands
 * for the stored status of its group in order: the search (searching, requested, pending), the
 * ride under way (driverAssigned to paymentConfirmed) and the finished ride.
 */
val RideStatus.Companion.SEARCHING: RideStatus get() = RideStatus.searching
val RideStatus.Companion.ASSIGNED: RideStatus get() = RideStatus.requested
val RideStatus.Companion.PICKED_UP: RideStatus get() = RideStatus.pending
val RideStatus.Companion.EN_ROUTE_FOR_PICKUP: RideStatus get() = RideStatus.driverAssigned
val RideStatus.Companion.ARRIVED_AT_PICKUP: RideStatus get() = RideStatus.driverArrived
val RideStatus.Companion.IN_PROGRESS: RideStatus get() = RideStatus.inProgress
val RideStatus.Companion.EN_ROUTE_TO_DESTINATION: RideStatus get() = RideStatus.paymentRequested
val RideStatus.Companion.ARRIVED_AT_DESTINATION: RideStatus get() = RideStatus.paymentConfirmed
val RideStatus.Companion.COMPLETED: RideStatus get() = RideStatus.completed
val RideStatus.Companion.CANCELLED: RideStatus get() = RideStatus.cancelled
