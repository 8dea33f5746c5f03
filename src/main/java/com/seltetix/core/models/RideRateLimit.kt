/*
 * Firestore-mapped record of a request cap, a window in minutes and an optional block end time.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

import java.util.Date

@IgnoreExtraProperties
data class RideRateLimit(
    val maxRequests: Int = 0,
    val windowMinutes: Int = 0,
    val blockedUntil: Date? = null
)
