/*
 * Driver record mapped from Firestore documents. Every property has a default, so Kotlin generates
 * the no-argument constructor that Firestore's object mapping needs; a missing document field
 * keeps its default (empty string, zero, null or empty list).
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * With this annotation, Firestore silently skips document fields that have no matching property
 * instead of warning about them.
 */
@IgnoreExtraProperties
data class Driver(
    val id: String = "",
    val userNumericId: String? = null,
    val name: String = "",
    val phoneNumber: String = "",
    val rating: Double = 0.0,
    val totalRides: Int = 0,
    val photoURL: String? = null,
    val vehicle: Vehicle = Vehicle(),
    val currentLocation: Coordinate? = null,
    val geohash: String? = null,
    val status: DriverStatus = DriverStatus.available,
    val driverWorld: DriverWorld? = null,
    val driverWorlds: List<DriverWorld> = emptyList(),
    val intercityCities: List<String> = emptyList(),
    val currentCity: String = "",
    val fcmToken: String? = null,
    val eligibleRequestTypes: List<String> = emptyList(),
    val kiaType: String? = null,
    val rightsOverridden: Boolean = false
)
