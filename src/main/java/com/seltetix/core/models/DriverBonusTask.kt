/*
 * Describes one bonus task: a metric key with its target value, a reward amount, display texts
 * with Ar variants, and a sort order.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class DriverBonusTask(
    val id: String = "",
    val title: String = "",
    val titleAr: String = "",
    val description: String = "",
    val descriptionAr: String = "",
    val metricKey: String = "",
    val targetValue: Double = 0.0,
    val rewardAmount: Double = 0.0,
    val unit: String = "",
    val unitAr: String = "",
    val order: Int = 0
)
