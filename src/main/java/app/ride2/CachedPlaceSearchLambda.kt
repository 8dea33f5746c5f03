/*
 * Runs one place search as a suspend function and answers through the callback. It clears expired
 * cache entries at most every five seconds, returns an empty list when there is no location
 * permission or the query is blank, and serves a cached result that is under 20 seconds old. On a
 * cache miss it waits 250 ms, then runs both fetches in parallel on the IO dispatcher within 4.5
 * seconds. It reports the primary results first, then the merged list, and caches the merged list.
 */
package app.ride2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import app.payment.AddressNormalizer
import app.passenger.ui2.PlaceResult
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

class CachedPlaceSearchLambda(
        private val cache: LinkedHashMap<String, TimedCacheEntry<List<PlaceResult>>>,
        private val hasFineLocation: Boolean,
        private val hasCoarseLocation: Boolean,
        private val query: String,
        private val callback: (List<PlaceResult>) -> Unit,
        private val preferredLocation: LatLng?,
        private val cityLocation: LatLng?,
        private val pickupLocation: LatLng?,
        private val dropLocation: LatLng?,
        private val homeLocation: LatLng?,
        private val vehicleType: String,
        private val lastRequestTime: MutableState<Long>,
        private val fetchPrimary: suspend (String, LatLng?) -> List<PlaceResult>,
        private val fetchSecondary: suspend (String, LatLng?) -> List<PlaceResult>
    ) : suspend () -> Unit {
        override suspend operator fun invoke() {
            val nowMs = android.os.SystemClock.elapsedRealtime()
            // Example: if the last sweep was at 10,000 ms, a call at 13,000 ms skips the sweep,
            // while a call at 15,000 ms runs it and moves the mark.
            if (nowMs - lastRequestTime.value >= 5_000L) {
                evictExpiredEntries(cache, 20_000L)
                lastRequestTime.value = nowMs
            }
            if (!hasFineLocation && !hasCoarseLocation) {
                callback(emptyList())
                return
            }
            if (query.isBlank()) {
                callback(emptyList())
                return
            }
            val cleanQuery = query.trim()
            // The first non-null of the preferred, city, pickup, drop and home locations biases
            // both fetches and becomes part of the cache key.
            val location =
                    preferredLocation
                            ?: cityLocation ?: pickupLocation ?: dropLocation ?: homeLocation
            // Example: the query " Mall " with no location gives "mall|na|" followed by the
            // normalized, lowercased vehicle type, so differences in case and surrounding spaces
            // share one entry.
            val cacheKey =
                    (cleanQuery.lowercase(Locale.ROOT)) +
                            "|" +
                            (location?.let { it.roundedLatLngKey() }
                                    ?: "na") +
                            "|" +
                            AddressNormalizer.normalize(vehicleType).lowercase(Locale.ROOT)

            cache[cacheKey]?.let { cached ->
                if (isWithinTtl(
                                cached.savedAtMs,
                                20_000L
                        )
                ) {
                    callback(cached.value)
                    return
                } else {
                    cache.remove(cacheKey)
                }
            }

            // delay can be cancelled, so a search cancelled within these 250 ms ends before any
            // fetch starts.
            delay(250L)

            val fetchTimeoutMs = 4_500L
            val results = try {
                // On timeout this block yields null, which becomes an empty list.
                withTimeoutOrNull(fetchTimeoutMs) {
                    coroutineScope {
                        val primaryDeferred = async(Dispatchers.IO) { fetchPrimary(cleanQuery, location) }
                        val secondaryDeferred =
                                async(Dispatchers.IO) {
                                    // Queries shorter than three characters skip the secondary
                                    // source, so "ab" gives an empty secondary list.
                                    if (cleanQuery.length < 3) emptyList()
                                    else fetchSecondary(cleanQuery, location)
                                }

                        // As soon as primary completes, show it.
                        val primary = primaryDeferred.await()
                        if (isActive) {
                            callback(dedupeAndSortPlaces(primary, emptyList(), location))
                        }

                        val secondary = secondaryDeferred.await()
                        dedupeAndSortPlaces(primary, secondary, location)
                    }
                } ?: emptyList()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it propagates, while any other fetch failure
                // below becomes an empty list.
                throw e
            } catch (e: Exception) {
                emptyList()
            }
            // At 20 entries, the first entry in the map's iteration order is removed before the
            // new one is stored.
            if (cache.size >= 20) {
                val oldest = cache.entries.firstOrNull()
                if (oldest != null) cache.remove(oldest.key)
            }
            cache[cacheKey] = TimedCacheEntry(results, android.os.SystemClock.elapsedRealtime())

            // A search cancelled after its fetch still caches its results but does not report them.
            if (!coroutineContext.isActive) return
            callback(results)
        }
    }
