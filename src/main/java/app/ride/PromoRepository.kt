/*
 * Reads promo codes from the Firestore promos collection, both for listing and for lookup by code.
 * Both paths use one query routine that combines a status-based query with an isActive-based
 * query. That routine converts documents leniently and keeps only currently active promos. Listing
 * substitutes two generated promos when the routine yields null, while lookup returns null
 * instead.
 */
package app.ride

import app.firebase.FirestoreProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Source
import com.seltetix.core.models.Promo
import kotlinx.coroutines.tasks.await
import java.util.Date
import java.util.Locale

class PromoRepository {
    private val promos = FirestoreProvider.db.collection("promos")

    // Hardcoded promos, returned when Firestore denies access or both promo queries fail
    private fun fallbackPromos(): List<Promo> {
        // Expiries are relative to the call time; the Long literal is needed because
        // 30*24*60*60*1000 = 2,592,000,000 ms exceeds Int range.
        val now = System.currentTimeMillis()
        return listOf(
            Promo(
                id = "fallback_1",
                code = "WELCOME10",
                discountPercent = 10.0,
                isActive = true,
                expiresAt = Date(now + 30L * 24 * 60 * 60 * 1000)
            ),
            Promo(
                id = "fallback_2",
                code = "SAVE15",
                discountPercent = 15.0,
                isActive = true,
                expiresAt = Date(now + 14L * 24 * 60 * 60 * 1000)
            )
        )
    }

    /**
     * Accepts any stored Number, such as a Long or a Double, and maps missing or non-numeric
     * values to 0.0.
     */
    private fun doubleField(key: String, data: Map<String, Any?>): Double {
        return (data[key] as? Number)?.toDouble() ?: 0.0
    }

    /**
     * Returns null only for a document with no data. Otherwise missing fields get defaults:
     * isActive defaults to true and expiresAt stays null.
     */
    private fun promoFromDocument(doc: DocumentSnapshot): Promo? {
        val data = doc.data ?: return null

        return Promo(
            id = doc.id,
            code = data["code"] as? String ?: "",
            discountPercent = doubleField("discountPercent", data),
            isActive = data["isActive"] as? Boolean ?: true,
            expiresAt = (data["expiresAt"] as? com.google.firebase.Timestamp)?.toDate(),
            type = data["type"] as? String ?: "",
            value = doubleField("value", data),
            discount = doubleField("discount", data),
            status = data["status"] as? String ?: "",
            uses = (data["uses"] as? Number)?.toInt() ?: 0
        )
    }

    /**
     * Matching ignores surrounding whitespace and case on both sides, so " welcome10 " matches
     * stored "WELCOME10". Any failure gives null, and the fallback promos are never searched.
     */
    suspend fun findPromo(code: String?): Promo? {
        val promoCode = code?.trim()?.uppercase(Locale.ROOT).orEmpty()
        if (promoCode.isEmpty()) return null

        return runCatching {
            queryPromos()?.firstOrNull { promo ->
                promo.code.trim().uppercase(Locale.ROOT) == promoCode
            }
        }.getOrNull()
    }

    suspend fun loadPromos(): List<Promo> {
        return queryPromos() ?: fallbackPromos()
    }

    /** The promo list as RideListLoader loads it. */
    suspend fun fetchItems(): List<Promo> = loadPromos()

    /**
     * Merges by document id in insertion order, and a promo from the status query is kept over the
     * isActive query's copy of the same document.
     */
    private suspend fun queryPromos(): List<Promo>? {
        return try {
            val merged = linkedMapOf<String, Promo>()

            // Each query's failure is swallowed separately, so the other query can still
            // contribute.
            val statusSnapshot = runCatching {
                promos
                    .whereIn("status", listOf("Active", "active"))
                    .get(Source.DEFAULT)
                    .await()
            }.getOrNull()

            statusSnapshot?.documents?.forEach { doc ->
                promoFromDocument(doc)?.let { promo ->
                    merged[doc.id] = promo
                }
            }

            val activeSnapshot = runCatching {
                promos
                    .whereEqualTo("isActive", true)
                    .get(Source.DEFAULT)
                    .await()
            }.getOrNull()

            activeSnapshot?.documents?.forEach { doc ->
                if (!merged.containsKey(doc.id)) {
                    promoFromDocument(doc)?.let { promo ->
                        merged[doc.id] = promo
                    }
                }
            }

            // Null results only when both queries failed; a successful but empty result gives an
            // empty list, not the fallback promos.
            if (statusSnapshot == null && activeSnapshot == null) {
                // Both Firestore queries failed
                null
            } else {
                merged.values.filter { promo ->
                    promo.isCurrentlyActive()
                }
            }
        } catch (error: FirebaseFirestoreException) {
            if (error.code != FirebaseFirestoreException.Code.PERMISSION_DENIED) throw error
            null
        }
    }
}
