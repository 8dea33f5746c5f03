/*
 * Resolves an address for a coordinate and query through the shared GeocodeCache. A fresh cached
 * value is returned at once; otherwise, concurrent callers with the same key share one fetch,
 * started in the caller's scope. Both cache phases hold the mutex, but the fetch is awaited
 * outside it.
 */
package app.ride2

import android.os.SystemClock
import app.places.CachedAddress
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.cachedLocationLookup(
    latLng: LatLng,
    query: String,
    fetch: suspend () -> String?
): String? {
    // Coordinates rounded to five decimals plus the trimmed, lower-cased query.
    val key = String.format(Locale.ROOT, "%.5f", latLng.latitude) + "|" +
        String.format(Locale.ROOT, "%.5f", latLng.longitude) + "|" +
        query.trim().lowercase(Locale.ROOT)
    val now = SystemClock.elapsedRealtime()
    val deferred = GeocodeCache.mutex.withLock {
        // Entries up to 300,000 ms old (five minutes) are returned; older ones are removed so that
        // a new fetch starts.
        GeocodeCache.cache[key]?.let { entry ->
            if (now - entry.savedAtMs <= 300_000L) return entry.value
            GeocodeCache.cache.remove(key)
        }
        GeocodeCache.inFlight.getOrPut(key) { async { fetch() } }
    }
    val value = runCatching { deferred.await() }.getOrNull()
    GeocodeCache.mutex.withLock {
        // The identity check removes only this fetch's entry. A null or failed result is not
        // cached, so the next call fetches again.
        if (GeocodeCache.inFlight[key] === deferred) {
            GeocodeCache.inFlight.remove(key)
        }
        value?.let {
            GeocodeCache.cache[key] = CachedAddress(it, SystemClock.elapsedRealtime())
        }
    }
    return value
}
