/*
 * Seven logistics service categories; constant names are lowercase with underscores.
 */
package com.seltetix.core.models

enum class LogisticsCategory {
    emergency_towing,
    scheduled_towing,
    offroad_recovery,
    same_day,
    standard_freight,
    heavy_cargo,
    refrigerated,
}
