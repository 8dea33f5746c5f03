/*
 * Runs TukTukConfigFetch, returning null if it takes over six seconds.
 */
package app.ride2

import kotlinx.coroutines.withTimeoutOrNull
import app.ride.PricingConfigRepository

private class DelayedSearchCoroutine(
    val session: PricingConfigRepository
) {
    suspend fun invoke(): Any? = withTimeoutOrNull(6000L) { TukTukConfigFetch(session).fetch() }
}
