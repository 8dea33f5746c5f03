/*
 * Names the ride stages from arrival, through payment, to completion, in that declaration order.
 */
package app.passenger.ui2;

public enum RideProgress {
    arrived,
    inProgress,
    paymentRequested,
    paymentConfirmed,
    completed
}
