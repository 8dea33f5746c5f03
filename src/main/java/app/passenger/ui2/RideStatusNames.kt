package app.passenger.ui2

import com.seltetix.core.models.RideStatus

/*
 * Other names of ride statuses that watchRideAssignment reads (guess: the stored statuses are
 * RideStatus' ten, so each name stands for the one it reads as).
 */

/** The first status of a ride, before a driver is looked for. */
val RideStatus.Companion.pickup: RideStatus get() = RideStatus.pending

/** A driver on the way to the pickup. */
val RideStatus.Companion.driverArriving: RideStatus get() = RideStatus.driverAssigned

/** The driver waiting at the pickup. */
val RideStatus.Companion.waiting: RideStatus get() = RideStatus.driverArrived
