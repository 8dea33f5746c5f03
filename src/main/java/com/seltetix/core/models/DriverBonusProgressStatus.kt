/*
 * String constants for progress status, kept as plain text values rather than an enum.
 */
package com.seltetix.core.models

object DriverBonusProgressStatus {
    const val NOT_JOINED = "not_joined"
    const val JOINED = "joined"
    const val COMPLETED = "completed"
    const val REWARDED = "rewarded"
}
