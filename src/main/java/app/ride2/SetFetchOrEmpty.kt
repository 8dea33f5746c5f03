package app.ride2

import java.util.concurrent.CancellationException

/**
 * Fetches service zone ids and returns an empty set on any failure. Cancellation is rethrown so
 * the calling coroutine still stops.
 */
internal class SetFetchOrEmpty(
    private val source: app.ride.PricingConfigRepository,
) {
    suspend fun fetch(): Set<String> {
        return try {
            source.fetchServiceZoneIds()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptySet()
        }
    }
}
