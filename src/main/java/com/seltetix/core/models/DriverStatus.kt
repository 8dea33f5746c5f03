package com.seltetix.core.models

/**
 * Constant names are the stored status values.
 */
enum class DriverStatus {
    available, onTrip, offline
}
