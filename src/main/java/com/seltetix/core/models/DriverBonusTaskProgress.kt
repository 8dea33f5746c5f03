package com.seltetix.core.models

import com.google.firebase.firestore.v_2
import java.util.Date

/**
 * targetValue is copied per driver, so progress keeps its own target alongside currentValue.
 */
@v_2
data class DriverBonusTaskProgress(
    val taskId: String = "",
    val currentValue: Double = 0.0,
    val targetValue: Double = 0.0,
    val completed: Boolean = false,
    val updatedAt: Date? = null
)
