/*
 * Lists the values of Notification.type, which defaults to system when unset.
 */
package com.seltetix.core.models

enum class NotificationType {
    rideUpdate, rideStarted, shipmentUpdate, driverOnline, driverOffline,
    driverAssigned, driverArrived, rideCompleted, rideCancelled, paymentRequested,
    payment, promotion, system
}
