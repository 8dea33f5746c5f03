/*
 * Shipment models one logistics delivery job as a Firestore-mapped data class. Every constructor
 * parameter has a default, so a no-argument constructor exists for deserialization. It also
 * implements ActiveJob by exposing its own fields through job-prefixed getters, and its status
 * mapping turns the shipment lifecycle into the coarser ActiveJob phases.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.Exclude
import java.util.Date

data class Shipment(
    val id: String = "",
    val userId: String? = null,
    val driverId: String? = null,

    val serviceType: LogisticsServiceType = LogisticsServiceType.cargo,
    val category: LogisticsCategory = LogisticsCategory.same_day,

    val pickupLocation: Location = Location(),
    val pickupCityId: String? = null,
    val pickupContact: LogisticsContactInfo? = null,

    val dropLocation: Location = Location(),
    val dropContact: LogisticsContactInfo? = null,

    val vehicleDetails: LogisticsTowedVehicleDetails? = null,
    val cargoDetails: LogisticsCargoDetails? = null,

    val vehicleType: LogisticsVehicleType = LogisticsVehicleType(),
    val schedule: LogisticsSchedule = LogisticsSchedule(),

    val status: ShipmentStatus = ShipmentStatus.pending,

    val price: LogisticsPrice = LogisticsPrice(),
    val paymentMethod: String = "cash",

    val notes: String? = null,
    val pickupGeohash: String? = null,

    val rating: Int? = null,
    val comment: String? = null,

    // Cancellation metadata
    val cancelledBy: CancellationSource? = null,
    val cancellationReason: String? = null,
    val cancelledAt: Date? = null,

    // Driver penalty
    val driverCancellationPenaltyAmount: Double? = null,
    val driverCancellationPenaltyCurrency: String? = null,
    val driverCancellationPenaltyProcessed: Boolean? = null,
    val driverCancellationPenaltyAt: Date? = null,
    val driverCancellationPenaltyError: String? = null,

    val createdAt: Date = Date(),
    val completedAt: Date? = null
) : ActiveJob {
    /**
     * The total is stored as its own value and is not computed here from base, distance and
     * surcharges; currency defaults to "IQD".
     */
    data class LogisticsPrice(
        val base: Double = 0.0,
        val distance: Double = 0.0,
        val surcharges: Double = 0.0,
        val total: Double = 0.0,
        val currency: String = "IQD"
    )

    @get:Exclude
    override val jobId get() = id
    @get:Exclude
    override val jobDriverId get() = driverId
    /**
     * Always null for shipments; the driver is known only by driverId, exposed through
     * jobDriverId.
     */
    @get:Exclude
    override val jobDriver: Driver? get() = null
    @get:Exclude
    override val jobDropLocation get() = dropLocation
    @get:Exclude
    override val jobPickupLocation get() = pickupLocation
    /**
     * The title comes from the vehicle type's name, not from serviceType.
     */
    @get:Exclude
    override val jobServiceTitle get() = vehicleType.name
    /**
     * This when has no else branch, so it must name every status and fails to compile until a new
     * one is mapped.
     */
    @get:Exclude
    override val jobPhase: ActiveJobPhase get() = when (status) {
        ShipmentStatus.pending, ShipmentStatus.searching -> ActiveJobPhase.searching
        ShipmentStatus.driverAssigned -> ActiveJobPhase.driverAssigned
        ShipmentStatus.atPickup -> ActiveJobPhase.atPickup
        // A delivered shipment still counts as in progress; only closed, after the payment steps,
        // maps to completed.
        ShipmentStatus.pickedUp, ShipmentStatus.delivered -> ActiveJobPhase.inProgress
        ShipmentStatus.paymentRequested -> ActiveJobPhase.paymentRequested
        ShipmentStatus.paymentConfirmed -> ActiveJobPhase.paymentConfirmed
        ShipmentStatus.closed -> ActiveJobPhase.completed
        ShipmentStatus.cancelled -> ActiveJobPhase.cancelled
    }
    @get:Exclude
    override val jobIsShipment get() = true

    /** For the stability bits RideCardContent reads. */
    companion object
}
