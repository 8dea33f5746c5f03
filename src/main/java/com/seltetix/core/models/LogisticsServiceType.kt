package com.seltetix.core.models

/**
 * Lowercase constants, so their names match the lowercase serviceType strings used in the pricing
 * items.
 */
enum class LogisticsServiceType {
    crane,
    cargo,
    towing;

    companion object {
        /** The services under the names ShipmentServiceLambda reads: a crane job, and moving a vehicle, which is towing (a crane vehicle, as rideVehicleType reads "tow"). */
        val CRANE = crane
        val MOVING = towing
    }
}
