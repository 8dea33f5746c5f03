/*
 * Defines booking states plus derived groupings; the companion collects them into an ordered
 * canonical lifecycle and into active, legacy active, assignable and provider-tracked sets.
 */
package com.seltetix.core.models

/**
 * Canonical booking lifecycle for the provider flow.
 *
 * Supported contract:
 * pending -> providerAssigned -> arrived -> started -> inProgress -> completed | cancelled
 */
enum class BookingStatus {
    pending,
    providerAssigned,
    inProgress,
    completed,
    cancelled,
    /**
     * From here on, only arrived and started belong to canonicalLifecycle; waiting_for_driver is
     * in no companion set.
     */
    searching,
    arrived,
    started,
    accepted,
    waiting_for_driver;

    companion object {
        val canonicalLifecycle = listOf(
            pending,
            providerAssigned,
            arrived,
            started,
            inProgress,
            completed,
            cancelled
        )

        val canonicalActiveStatuses = setOf(
            providerAssigned,
            arrived,
            started,
            inProgress
        )

        val legacyActiveStatuses = setOf(
            searching,
            accepted
        )

        val assignableStatuses = setOf(
            pending,
            searching
        )

        /**
         * Union of the four canonical active states, searching, accepted and completed; pending,
         * cancelled and waiting_for_driver are excluded.
         */
        val providerTrackedStatuses = canonicalActiveStatuses + legacyActiveStatuses + completed
    }
}
