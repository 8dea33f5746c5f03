/*
 * Holds the process-wide geocode state: a 200-entry LRU of addresses with their save times, the
 * fetches in progress, and the mutex guarding both.
 */
package app.ride2

import app.places.LruCache
import app.places.CachedAddress
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

internal object GeocodeCache {
    val cache = LruCache<String, CachedAddress>(200)
    val mutex = Mutex()
    val inFlight = mutableMapOf<String, Deferred<String?>>()

    suspend fun lookup(
        latLng: LatLng,
        query: String,
        fetch: suspend () -> String?
    ): String? = coroutineScope {
        // The shared fetch becomes a child of this scope, so cancelling this caller cancels it for
        // every waiter, and they get null.
        cachedLocationLookup(
            latLng = latLng,
            query = query,
            fetch = fetch
        )
    }
}
