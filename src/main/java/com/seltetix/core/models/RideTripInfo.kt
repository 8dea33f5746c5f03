/*
 * Firestore-mapped trip state: whether the trip may start, and optional start and end times.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

import java.util.Date

@IgnoreExtraProperties
data class RideTripInfo(
    val canStart: Boolean = false,
    val startedAt: Date? = null,
    val endedAt: Date? = null
)
