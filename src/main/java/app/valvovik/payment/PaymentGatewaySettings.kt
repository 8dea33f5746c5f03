/*
 * Loads the set of enabled payment gateways from the Firestore document app_config/payments and
 * caches it for 60 seconds. loadSettings returns the cached set while it is fresh; otherwise it
 * fetches the snapshot and passes it to parseEnabledGateways. Any exception during the fetch or
 * parse falls back to ZAINCASH alone.
 */
package app.valvovik.payment

import android.util.Log
import app.firebase.FirestoreProvider
import com.google.firebase.firestore.DocumentSnapshot
import java.util.LinkedHashSet
import kotlinx.coroutines.tasks.await

object PaymentGatewaySettings {

    private const val DOC_PATH = "app_config/payments"
    private const val FIELD_ENABLED = "enabledGateways"
    private const val FIELD_ACTIVE = "activeGateway"
    private const val CACHE_MS = 60_000L

    @Volatile
    private var cache: Pair<Set<ListenerHandle>, Long>? = null

    suspend fun loadSettings(): Set<ListenerHandle> {
        val now = System.currentTimeMillis()
        val c = cache
        // Example: a set cached at 1_000 is returned by a call at 60_999, while a call at 61_000
        // fetches again.
        if (c != null && now - c.second < CACHE_MS) return c.first

        val enabled = try {
            val snap = FirestoreProvider.firestore()
                .collection("app_config")
                .document("payments")
                .get()
                .await()

            parseEnabledGateways(snap)
        } catch (e: Exception) {
            Log.w("PaymentGatewaySettings", "Failed to read $DOC_PATH; defaulting to zaincash: ${e.message}")
            setOf(ListenerHandle.ZAINCASH)
        }

        // The fallback set is cached too, so after a failed read nothing is refetched until the
        // cache expires.
        cache = enabled to now
        return enabled
    }

    fun parseEnabledGateways(snap: DocumentSnapshot): Set<ListenerHandle> {
        val list = (snap.get(FIELD_ENABLED) as? List<*>)
        if (list != null) {
            val out = LinkedHashSet<ListenerHandle>()
            for (v in list) {
                // Entries are trimmed and lowercased, so " QI " matches QI. Unknown names and
                // non-strings are skipped, and a list with nothing left yields an empty set.
                when ((v as? String)?.trim()?.lowercase()) {
                    "zaincash" -> out.add(ListenerHandle.ZAINCASH)
                    "qi" -> out.add(ListenerHandle.QI)
                }
            }
            return out
        }

        // This is reached only when enabledGateways is not a list. A missing or unrecognised value
        // selects ZAINCASH.
        val active = snap.getString(FIELD_ACTIVE)?.trim()?.lowercase()
        return when (
            val gateway = when (active) {
                "qi" -> ListenerHandle.QI
                "disabled" -> ListenerHandle.DISABLED
                else -> ListenerHandle.ZAINCASH
            }
        ) {
            ListenerHandle.ZAINCASH -> setOf(gateway)
            ListenerHandle.QI -> setOf(gateway)
            ListenerHandle.DISABLED -> setOf()
        }
    }
}
