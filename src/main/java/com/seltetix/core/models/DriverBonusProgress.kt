/*
 * Records a driver's standing in one bonus campaign, with free-form metric values and a progress
 * entry per task.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

/**
 * Every property has a default, giving a no-argument constructor; status starts as not joined.
 */
@IgnoreExtraProperties
data class DriverBonusProgress(
    val campaignId: String = "",
    val driverId: String = "",
    val joined: Boolean = false,
    val status: String = DriverBonusProgressStatus.NOT_JOINED,
    val joinedAt: Date? = null,
    val completedAt: Date? = null,
    val rewardGrantedAt: Date? = null,
    val metrics: Map<String, Double> = emptyMap(),
    val taskProgress: List<DriverBonusTaskProgress> = emptyList()
)
