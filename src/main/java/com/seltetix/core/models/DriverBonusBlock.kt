/*
 * One driver bonus block read from Firestore, each text paired with an Ar variant. All-default
 * properties give the no-argument constructor deserialization requires.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class DriverBonusBlock(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val titleAr: String = "",
    val body: String = "",
    val bodyAr: String = "",
    val note: String = "",
    val noteAr: String = "",
    val icon: String = "",
    val metricKey: String = "",
    val order: Int = 0
)
