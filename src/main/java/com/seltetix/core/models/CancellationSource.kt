/*
 * Enumerates the four sources of a cancellation.
 */
package com.seltetix.core.models

enum class CancellationSource {
    passenger, driver, system, admin
}
