/*
 * Counts of offers with their accepts, declines and expiries, each defaulting to zero.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class AcceptanceStats(
    val offers: Int = 0,
    val accepts: Int = 0,
    val declines: Int = 0,
    val expires: Int = 0,
)
