/*
 * Pairs a cached value with the time, in milliseconds, at which it was saved.
 */
package app.ride2

data class TimedCacheEntry<T>(
    val value: T,
    val savedAtMs: Long,
)
