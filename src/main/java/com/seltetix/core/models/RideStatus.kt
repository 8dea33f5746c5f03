package com.seltetix.core.models

/**
 * Constant names are lowercase camelCase, so they must match stored status strings exactly;
 * renaming one breaks existing documents.
 */
enum class RideStatus {
    pending,
    requested,
    searching,
    driverAssigned,
    driverArrived,
    inProgress,
    paymentRequested,
    paymentConfirmed,
    completed,
    cancelled;

    /** Holds the other names of statuses that ride files use (app.passenger.ui2.RideStatusNames). */
    companion object
}
