/*
 * Holds speed-limit settings; defaults are an enabled 60 kph limit.
 */
package com.seltetix.core.models

import java.util.Date

data class SafetySettings(
    val speedLimitKph: Double = 60.0,
    val isSpeedLimitEnabled: Boolean = true,
    val updatedAt: Date? = null,
    val updatedBy: String? = null
) {
    companion object {
        /**
         * One shared all-defaults instance.
         */
        val defaultSettings = SafetySettings()
    }
}
