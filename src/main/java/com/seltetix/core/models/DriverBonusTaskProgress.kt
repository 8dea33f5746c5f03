/*
 * Tracks one task's current value against its target; the completed flag is stored, not computed
 * here.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

@IgnoreExtraProperties
data class DriverBonusTaskProgress(
    val taskId: String = "",
    val currentValue: Double = 0.0,
    val targetValue: Double = 0.0,
    val completed: Boolean = false,
    val updatedAt: Date? = null
)
