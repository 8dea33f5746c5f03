/*
 * Defines the Firestore-mapped record of a single ride and exposes it through the ActiveJob
 * interface, so code that handles active jobs can read a ride through one shared set of
 * properties. Every constructor parameter has a default, so Kotlin also generates the no-argument
 * constructor that Firestore needs to build the object from a document. The derived job properties
 * only read stored fields and are excluded from serialization. The companion factory turns a
 * Shipment into a Ride so that a shipment can move through the same ride-shaped flow.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import java.util.Date

/**
 * Document fields that have no matching property here are skipped when Firestore maps a document
 * to this class, so extra keys in stored data are tolerated.
 */
@IgnoreExtraProperties
data class Ride(
    val id: String = "",
    val userId: String? = null,
    val driverId: String? = null,
    val geohash: String? = null,
    val pickupLocation: Location = Location(),
    val dropLocation: Location = Location(),
    val pickupCity: String? = null,
    val pickupCityId: String? = null,
    val dropCity: String? = null,
    val rideType: RideType = RideType(),
    val status: RideStatus = RideStatus.pending,
    val driver: Driver? = null,
    val passenger: User? = null,
    val estimatedFare: Double = 0.0,
    val finalFare: Double? = null,
    val tollAmount: Double? = null,
    val parkingOtherAmount: Double? = null,
    val distance: Double? = null,
    val duration: Double? = null,
    val estimatedDuration: Double? = null,
    val createdAt: Date = Date(),
    val acceptedAt: Date? = null,
    val lastPassengerHornAt: Date? = null,
    val lastDriverHornAt: Date? = null,
    val lastSpeedingAt: Date? = null,
    val startedAt: Date? = null,
    val completedAt: Date? = null,
    val cancelledAt: Date? = null,
    val cancellationReason: String? = null,
    val cancelledBy: CancellationSource? = null,
    val paymentMethod: PaymentMethod? = null,
    val rating: Int? = null,
    val comment: String? = null,
    val ratingSkipped: Boolean? = null,
    val passengerRating: Int? = null,
    val passengerComment: String? = null,
    val passengerRatingSkipped: Boolean = false,
    val stopLocation: Location? = null,
    val stopDuration: Double? = null,
    @get:PropertyName("isRoundTrip")
    val isRoundTrip: Boolean = false,
    val offeredFare: Double? = null,
    @get:PropertyName("isCustomOffer")
    val isCustomOffer: Boolean = false,
    val minimumFare: Double? = null,
    val payoutAmount: Double? = null,
    val commissionAmount: Double? = null,
    val promoCode: String? = null,
    val security: RideSecurity? = null,
    val trip: RideTripInfo? = null,
    @get:PropertyName("isUrgent")
    val isUrgent: Boolean = false,
    val urgencyFee: Double? = null,
    @get:PropertyName("isAirportTaxi")
    val isAirportTaxi: Boolean = false,
    val airportDirection: String? = null,
    val scheduledPickupTime: Date? = null,
    val airportCode: String? = null,
    @get:PropertyName("isIntercity")
    val isIntercity: Boolean = false,
    val intercityFromCity: String? = null,
    val intercityToCity: String? = null,
    val driverWorld: DriverWorld? = null,
    val dispatchState: String? = null,
    val dispatchWave: Int? = null,
    val dispatchRadiusKm: Double? = null,
    val lastOfferAt: Date? = null,
    val offerExpiresAt: Date? = null,
    val offeredDriverId: String? = null,
    val driverArrivedAt: Date? = null,
    val paymentMethodChangedAt: Date? = null,
    val paymentConfirmedAt: Date? = null,
    val lastSpeedKph: Double? = null,
    val speedLimitKph: Double? = null,
    val surgeMultiplier: Double? = null,
    val surgeSource: String? = null,
    val pickupGeohash: String? = null,
    val topBoxRecipientName: String? = null,
    val topBoxRecipientPhone: String? = null,
    val topBoxNotes: String? = null,
    val topBoxFarePayer: String? = null,
    val shareToken: String? = null
) : ActiveJob {
    // Each job property below is excluded from Firestore writes because it is computed from stored
    // fields; saving it would add duplicate keys to the document.
    @get:Exclude
    override val jobId: String get() = id
    @get:Exclude
    override val jobDriverId: String? get() = driverId
    @get:Exclude
    override val jobDriver: Driver? get() = driver
    // The when is an expression over the enum, so a new RideStatus value will not compile until it
    // is mapped to a phase here.
    @get:Exclude
    override val jobPhase: ActiveJobPhase
        get() = when (status) {
            // Three ride statuses fold into one searching phase, so a requested ride and a pending
            // ride look the same to job-level code.
            RideStatus.pending, RideStatus.searching, RideStatus.requested -> ActiveJobPhase.searching
            RideStatus.driverAssigned -> ActiveJobPhase.driverAssigned
            // A ride's driverArrived status becomes the generic atPickup phase, which is the name
            // the shipment side uses.
            RideStatus.driverArrived -> ActiveJobPhase.atPickup
            RideStatus.inProgress -> ActiveJobPhase.inProgress
            RideStatus.paymentRequested -> ActiveJobPhase.paymentRequested
            RideStatus.paymentConfirmed -> ActiveJobPhase.paymentConfirmed
            RideStatus.completed -> ActiveJobPhase.completed
            RideStatus.cancelled -> ActiveJobPhase.cancelled
        }
    @get:Exclude
    override val jobServiceTitle: String get() = rideType.name
    @get:Exclude
    override val jobPickupLocation: Location get() = pickupLocation
    @get:Exclude
    override val jobDropLocation: Location get() = dropLocation
    // This is hard-coded to false, so a Ride built by from() from a shipment still reports itself
    // as not a shipment.
    @get:Exclude
    override val jobIsShipment: Boolean get() = false

    companion object {
        /**
         * Only the fields assigned below are copied and every other ride field keeps its default.
         * Example: a cargo shipment in pickedUp with total 40.0 becomes an inProgress ride in the
         * shipping world, with estimatedFare and finalFare both 40.0.
         */
        fun from(shipment: Shipment, driver: Driver? = null): Ride {
            val mappedStatus = when (shipment.status) {
                ShipmentStatus.pending, ShipmentStatus.searching -> RideStatus.searching
                ShipmentStatus.driverAssigned -> RideStatus.driverAssigned
                ShipmentStatus.atPickup -> RideStatus.driverArrived
                // Both pickedUp and delivered become inProgress, so the resulting Ride can no
                // longer tell these two stages apart.
                ShipmentStatus.pickedUp, ShipmentStatus.delivered -> RideStatus.inProgress
                ShipmentStatus.paymentRequested -> RideStatus.paymentRequested
                ShipmentStatus.paymentConfirmed -> RideStatus.paymentConfirmed
                // A closed shipment counts as a completed ride.
                ShipmentStatus.closed -> RideStatus.completed
                ShipmentStatus.cancelled -> RideStatus.cancelled
            }
            // Crane and towing share one driver world, while cargo goes to shipping.
            val mappedWorld = when (shipment.serviceType) {
                LogisticsServiceType.cargo -> DriverWorld.shipping
                LogisticsServiceType.crane, LogisticsServiceType.towing -> DriverWorld.crane
            }
            // acceptedAt reuses createdAt because the shipment supplies no separate acceptance
            // time, and the ride type gets a fixed icon and a capacity of 1.
            return Ride(
                id = shipment.id,
                userId = shipment.userId,
                driverId = shipment.driverId,
                pickupLocation = shipment.pickupLocation,
                dropLocation = shipment.dropLocation,
                rideType = RideType(
                    id = shipment.vehicleType.id,
                    name = shipment.vehicleType.name,
                    icon = "shippingbox.fill",
                    capacity = 1
                ),
                status = mappedStatus,
                driver = driver,
                estimatedFare = shipment.price.total,
                finalFare = shipment.price.total,
                createdAt = shipment.createdAt,
                acceptedAt = shipment.createdAt,
                driverWorld = mappedWorld
            )
        }
    }
}
