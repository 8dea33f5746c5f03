/*
 * Read-only view of a running job: id, optional driver, phase, pickup and drop locations, shipment
 * flag and service title.
 */
package com.seltetix.core.models

public interface ActiveJob {
    public val jobId: String
    public val jobDriverId: String?
    val jobDriver: Driver?
    val jobPhase: ActiveJobPhase
    val jobDropLocation: Location
    val jobIsShipment: Boolean
    val jobPickupLocation: Location
    public val jobServiceTitle: String
}
