/*
 * Loads service zone polygons from the Firestore collection service_zones and caches each result
 * in memory for sixty seconds. getZone normalizes the name, answers from a fresh cache entry, and
 * otherwise reads the document, builds a zone with parseZone and caches the outcome. A missing
 * document or a failed load is cached as null. The cache map is the only shared state, and every
 * access to it in this class synchronizes on the map.
 */
package app.ride

import android.util.Log
import app.firebase.FirestoreProvider
import app.zones.ServiceZone
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import java.util.Locale

class GeocodeRepository {
    @JvmField
    val collection: CollectionReference = FirestoreProvider.instance().collection("service_zones")

    @JvmField
    val cache = LinkedHashMap<String, ZoneCacheEntry>()

    @JvmField
    val ttlMillis: Long = 60000L

    /**
     * Builds a zone from "polygonGeoJSON" when it parses to at least one point,
     * otherwise from the first ring of "polygon.coordinates".
     */
    fun parseZone(id: String, data: Map<String, Any?>): ServiceZone? {
        val geoJson = data["polygonGeoJSON"] as? String
        if (geoJson != null) {
            // Any parse error, such as malformed JSON or a non-numeric coordinate, becomes null,
            // and the polygon map is tried next.
            val parsed = runCatching {
                val coordinates = JSONObject(geoJson).optJSONArray("coordinates")
                if (coordinates != null) {
                    val ring = coordinates.optJSONArray(0)
                    if (ring != null) {
                        val points = ArrayList<List<Double>>(ring.length())
                        val length = ring.length()
                        for (i in 0 until length) {
                            val point = ring.optJSONArray(i)
                            // Positions with fewer than two values are skipped, and any values
                            // after the second are dropped.
                            if (point != null && point.length() >= 2) {
                                points.add(listOf(point.getDouble(0), point.getDouble(1)))
                            }
                        }
                        // Example: a ring of [[46.6,24.7],[46.7],[46.8,24.9]] gives two points,
                        // while a ring whose positions are all too short gives null and the
                        // fallback runs.
                        if (!points.isEmpty()) ServiceZone(id, points) else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            }.getOrNull()
            if (parsed != null) {
                return parsed
            }
        }
        // This branch has no runCatching, so a malformed entry throws, and when called from
        // getZone that exception is logged there and null is cached.
        val polygon = data["polygon"] as? Map<*, *> ?: return null
        val coordinates = polygon["coordinates"] as? List<*> ?: return null
        val ring = coordinates.firstOrNull() as List<*>? ?: return null
        val points = ring.map { entry ->
            val pair = entry as List<*>
            listOf((pair[0] as Number).toDouble(), (pair[1] as Number).toDouble())
        }
        return ServiceZone(id, points)
    }

    /** The zone of a place id (GeofenceCheckCoroutine's name for getZone). */
    suspend fun geocode(id: String): ServiceZone? = getZone(id)

    /** The zone of a place id (RideZoneCheck's name for getZone). */
    suspend fun lookup(id: String): ServiceZone? = getZone(id)

    /** Returns the zone for [name], served from the cache until the entry expires; failed loads are cached as null. */
    suspend fun getZone(name: String): ServiceZone? {
        // Example: " Riyadh " and "riyadh" share the key "riyadh". A blank name returns null
        // without touching Firestore or the cache.
        val key = name.trim().lowercase(Locale.ROOT)
        if (key.length == 0) {
            return null
        }
        val now = System.currentTimeMillis()
        synchronized(cache) {
            val entry = cache[key]
            if (entry != null && entry.expiresAt > now) {
                return entry.zone
            }
        }
        var zone: ServiceZone? = null
        // The read awaits outside the lock, so two concurrent misses for one key both query
        // Firestore and the later write replaces the earlier entry.
        try {
            val snapshot = collection.document(key).get().await()
            if (snapshot.exists()) {
                val data = snapshot.data
                zone = parseZone(key, data ?: emptyMap())
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops and nothing is cached.
            throw e
        } catch (e: Throwable) {
            Log.w("ServiceZoneRepository", "Load failed for " + key + ": " + e.message)
        }
        synchronized(cache) {
            cache[key] = ZoneCacheEntry(zone, now + ttlMillis)
        }
        return zone
    }
}
