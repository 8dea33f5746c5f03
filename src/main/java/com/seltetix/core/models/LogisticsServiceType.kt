package com.seltetix.core.models

/**
 * Lowercase constants, so their names match the lowercase serviceType strings used in the pricing
 * items.
 */
enum class LogisticsServiceType {
    crane,
    cargo,
    towing
}
