package app.ride2

import app.ride.PromoRepository
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A timeout and a failed fetch both give null, so callers cannot tell them apart.
 */
class TimedListFetch(private val source: PromoRepository) {
    // Yields null when the fetch fails or takes longer than six seconds.
    suspend fun run(): List<*>? = withTimeoutOrNull(6000L) { FetchListOrNull(source).fetch() }
}
