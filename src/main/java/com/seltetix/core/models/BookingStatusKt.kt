/*
 * Adds status checks backed by the companion sets; JvmName fixes the Java class name to
 * BookingStatusKt.
 */
@file:JvmName("BookingStatusKt")

package com.seltetix.core.models

fun BookingStatus.isCanonicalActive(): Boolean {
    return this in BookingStatus.canonicalActiveStatuses
}

fun BookingStatus.isProviderActiveCompatible(): Boolean {
    return this.isCanonicalActive() || this in BookingStatus.legacyActiveStatuses
}
