/*
 * Stages of a job from search to completion or cancellation. searching awaits a driver, the five
 * stages from driverAssigned to paymentConfirmed have one, and completed and cancelled are
 * terminal.
 */
package com.seltetix.core.models

public enum class ActiveJobPhase {
    searching,
    driverAssigned,
    atPickup,
    inProgress,
    paymentRequested,
    paymentConfirmed,
    completed,
    cancelled;

    public val isAwaitingDriver: Boolean
        get() = this == searching

    public val hasAssignedDriver: Boolean
        get() = this == driverAssigned
            || this == atPickup
            || this == inProgress
            || this == paymentRequested
            || this == paymentConfirmed

    public val isTerminal: Boolean
        get() = this == completed || this == cancelled
}
