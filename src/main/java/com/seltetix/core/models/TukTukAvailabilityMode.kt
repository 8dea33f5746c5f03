package com.seltetix.core.models

/**
 * Where tuk-tuk service is offered: nowhere, everywhere, or inside the active zones. Constant names
 * are the stored values.
 */
enum class TukTukAvailabilityMode {
    none, all, zones
}
