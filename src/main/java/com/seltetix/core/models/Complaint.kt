package com.seltetix.core.models

import java.util.Date

/**
 * Complaint data model
 */
data class Complaint(
    val id: String = "",
    val rideId: String = "",
    val driverId: String = "",
    val driverName: String? = null,
    val passengerId: String = "",
    val passengerName: String? = null,
    val type: String = "",
    val description: String = "",
    val status: String = "new",
    val createdAt: java.util.Date = java.util.Date()
)
