/*
 * Pairs a PricingSnapshot with savedAtMs, the time it was saved.
 */
package app.ride2

internal data class TimedStartupPayload(
    val payload: PricingSnapshot,
    val savedAtMs: Long,
)
