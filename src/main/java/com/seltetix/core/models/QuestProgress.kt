/*
 * Tracks one quest's progress toward a numeric target and derives a clamped completion fraction.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

@IgnoreExtraProperties
data class QuestProgress(
    val questId: String = "",
    val questTitle: String = "",
    val targetType: String = "trips",
    val targetValue: Double = 0.0,
    val currentProgress: Double = 0.0,
    val bonusAmount: Double = 0.0,
    val completed: Boolean = false,
    val rewardedAt: Date? = null,
    val updatedAt: Date? = null,
) {
    /**
     * For example, 3 of 5 gives 0.6 and 7 of 5 clamps to 1.0, while a target of zero or less gives
     * 0.0 instead of dividing.
     */
    val progressFraction: Double
        get() = if (targetValue <= 0.0) 0.0 else (currentProgress / targetValue).coerceIn(0.0, 1.0)
}
