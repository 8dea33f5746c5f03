/*
 * Lists ride categories, whose lowercase constant names are the strings that name() and valueOf()
 * use.
 */
package com.seltetix.core.models

// ── Ride Category ─────────────────────────────────────────────────────────────

enum class RideCategory {
    economy, comfort, comfort_plus, luxury, plus, xl, premium, suv, van
}
