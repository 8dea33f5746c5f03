package app.ride2

import G7.a1_2
import app.ride.PricingConfigRepository

private class DelayedSearchCoroutine(
    val session: PricingConfigRepository
) {
    /**
     * Waits 6000 ms, then runs the tuk-tuk config fetch with this repository.
     */
    suspend fun invoke(): Any? = a1_2.c(6000L, TukTukConfigFetch(session))
}
