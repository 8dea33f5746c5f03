/*
 * Finds a route between two points with an optional via point. The result is reported through
 * callbacks as points, geometry, distance in km and duration in minutes. lookup throttles cache
 * cleanup, builds a key from rounded coordinates, then replays a fresh cached result or fetches a
 * new one after a pause with a time limit. The cache map and lastRequestTime are owned by the
 * caller and are changed here. onKey reports the key that lastKey is later compared against.
 */
package app.ride2

import androidx.compose.runtime.MutableState
import app.places.RouteResult
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class RouteLookup(
    private val cache: LinkedHashMap<String, TimedCacheEntry<RouteResult?>>,
    private val skipRequest: Boolean,
    private val start: LatLng?,
    private val end: LatLng?,
    private val onAddresses: (List<LatLng>) -> Unit,
    private val onStatus: (String?) -> Unit,
    private val onDistance: (Double?) -> Unit,
    private val onDuration: (Int?) -> Unit,
    private val onKey: (String) -> Unit,
    private val via: LatLng?,
    private val lastKey: String?,
    private val lastRequestTime: MutableState<Long>,
    private val fetcher: suspend (LatLng, LatLng, List<LatLng>) -> RouteResult?,
) {
    suspend fun lookup() {
        val now = android.os.SystemClock.elapsedRealtime()
        // Cleanup of expired entries runs at most once per 5 s of elapsed realtime. It runs even
        // when skipRequest is set.
        if (now - lastRequestTime.value >= 5_000L) {
            evictExpiredEntries(cache, 30_000L)
            lastRequestTime.value = now
        }
        if (skipRequest) return

        val s = start
        val e = end
        // A missing endpoint clears every output and reports an empty key.
        if (s == null || e == null) {
            onAddresses(emptyList())
            onStatus(null)
            onDistance(null)
            onDuration(null)
            onKey("")
            return
        }

        val viaPoints = via?.let(::listOf).orEmpty()
        // With a via point the key has three rounded parts joined by '|'; without one it has two.
        val key = buildString {
            append(s.roundedLatLngKey())
            append('|')
            append(e.roundedLatLngKey())
            if (viaPoints.isNotEmpty()) {
                append('|')
                append(viaPoints.joinToString(separator = "|") { point ->
                    point.roundedLatLngKey()
                })
            }
        }

        val hasFreshCache = cache[key]?.let { entry ->
            isWithinTtl(entry.savedAtMs, 30_000L)
        } ?: false
        // With the same key as last time and a fresh entry, the outputs already show this route,
        // so nothing is reported.
        if (key == lastKey && hasFreshCache) return

        onKey(key)
        cache[key]?.let { cached ->
            if (isWithinTtl(cached.savedAtMs, 30_000L)) {
                val info = cached.value
                if (info != null) {
                    onAddresses(info.points)
                    onStatus(info.geometry)
                    onDistance(info.distanceMeters / 1000.0)
                    // Duration rounds down to whole minutes, with a floor of 1: 45 s gives 1 and
                    // 150 s gives 2. Distance 2500 m gives 2.5 km.
                    onDuration((info.durationSeconds / 60.0).toInt().let { mins -> if (mins < 1) 1 else mins })
                } else {
                    onAddresses(emptyList())
                    onStatus(null)
                    onDistance(null)
                    onDuration(null)
                }
                return
            } else {
                // A stale entry is dropped, so the fetch below replaces it.
                cache.remove(key)
            }
        }

        // Short debounce before requesting the route.
        delay(180L)
        // A fetch taking over 5.5 s yields null and is handled, and cached, as a failure.
        val routeInfo = withTimeoutOrNull(5_500L) {
            withContext(Dispatchers.IO) {
                fetcher(s, e, viaPoints)
            }
        }
        // Once the coroutine is no longer active, neither the cache nor the callbacks are touched.
        if (!currentCoroutineContext().isActive) return

        // A result with no points counts as a failure.
        if (routeInfo != null && routeInfo.points.isNotEmpty()) {
            // Dropping the first entry in iteration order when 20 are held keeps the cache at 20
            // entries or fewer after the insert.
            if (cache.size >= 20) {
                val oldestKey = cache.entries.firstOrNull()?.key
                if (oldestKey != null) {
                    cache.remove(oldestKey)
                }
            }
            cache[key] = TimedCacheEntry(routeInfo, android.os.SystemClock.elapsedRealtime())
            onAddresses(routeInfo.points)
            onStatus(routeInfo.geometry)
            onDistance(routeInfo.distanceMeters / 1000.0)
            onDuration((routeInfo.durationSeconds / 60.0).toInt().let { mins -> if (mins < 1) 1 else mins })
        } else {
            if (cache.size >= 20) {
                val oldestKey = cache.entries.firstOrNull()?.key
                if (oldestKey != null) {
                    cache.remove(oldestKey)
                }
            }
            // Failed lookups are cached too, so they are not retried immediately.
            cache[key] = TimedCacheEntry(null, android.os.SystemClock.elapsedRealtime())
            onAddresses(emptyList())
            onStatus(null)
            onDistance(null)
            onDuration(null)
        }
    }
}
