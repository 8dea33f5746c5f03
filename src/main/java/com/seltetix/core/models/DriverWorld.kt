package com.seltetix.core.models

/**
 * Lowercase constant names are the stored driverWorld strings.
 */
enum class DriverWorld {
    taxi, airport, delivery, tuktuk, kia, shipping, crane, lifting
}
