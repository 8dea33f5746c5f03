/*
 * Pairs an immediate-or-scheduled choice with an optional time, which is null by default.
 */
package com.seltetix.core.models

import java.util.Date

data class LogisticsSchedule(
    val type: ScheduleType = ScheduleType.immediate,
    val scheduledTime: Date? = null
) {
    enum class ScheduleType {
        immediate,
        scheduled
    }
}
