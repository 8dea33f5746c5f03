package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

import java.util.Date

/** A quest: drivers who reach `targetValue` of `targetType`
 *  earn `bonusAmount`.
 */
@IgnoreExtraProperties
data class Quest(
    val id: String = "",
    val title: String = "",
    val titleAr: String = "",
    val description: String = "",
    val descriptionAr: String = "",
    val targetType: String = "trips",
    val targetValue: Double = 0.0,
    val bonusAmount: Double = 0.0,
    val isActive: Boolean = false,
    val startDate: Date = Date(),
    val endDate: Date = Date(),
    val createdAt: Date = Date()
)
