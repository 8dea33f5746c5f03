/*
 * Holds one driver bonus campaign as read from Firestore: display text in pairs with an
 * Ar-suffixed twin, a reward amount, optional start and end dates, and lists of blocks and tasks.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import java.util.Date

/**
 * Defaults on every property give Firestore a no-argument constructor, unknown document fields are
 * ignored, and isActive is pinned to the key "isActive" rather than the bean-derived "active".
 */
@IgnoreExtraProperties
data class DriverBonusCampaign(
    val id: String = "",
    @get:PropertyName("isActive") @field:PropertyName("isActive")
    val isActive: Boolean = false,
    val enabled: Boolean = true,
    val title: String = "",
    val titleAr: String = "",
    val subtitle: String = "",
    val subtitleAr: String = "",
    val description: String = "",
    val descriptionAr: String = "",
    val accentHex: String = "",
    val rewardAmount: Double = 0.0,
    val rewardLabel: String = "",
    val rewardLabelAr: String = "",
    val startButtonText: String = "",
    val startButtonTextAr: String = "",
    val joinedButtonText: String = "",
    val joinedButtonTextAr: String = "",
    val completedButtonText: String = "",
    val completedButtonTextAr: String = "",
    val startsAt: Date? = null,
    val endsAt: Date? = null,
    val blocks: List<DriverBonusBlock> = emptyList(),
    val tasks: List<DriverBonusTask> = emptyList()
)
