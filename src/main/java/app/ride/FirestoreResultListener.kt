/*
 * Turns Firestore snapshot callbacks into values sent on a producer's channel, and `kind` picks
 * one of six parse paths: ad lists, a service-visibility document, vehicle types, a bare change
 * signal, a support inbox summary, or support messages. The producer scope is cast to a
 * `SendChannel` of `Any?`, and each event pushes at most one value through `trySend`. `trySend`
 * doesn't suspend, so if the channel is full or closed the value is dropped and the listener is
 * not blocked. The branches treat errors differently: some skip the event, some send a fallback
 * value, and some ignore the error. The active-ads producer block registers this with `kind` 0.
 */
package app.ride

import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.seltetix.core.models.Ad
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.SupportInboxSummary
import com.seltetix.core.models.SupportMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import com.google.firebase.Timestamp
import java.util.Date

// One listener class serves several snapshot queries; kind selects how the result is parsed.
class FirestoreResultListener<T>(
    val target: ProducerScope<*>,
    val kind: Int,
) : EventListener<T> {
    /**
     * The casts of `value` are unchecked, so `kind` must match the query type the listener was
     * registered on. A mismatch throws `ClassCastException` when the value is cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                val snapshot = value as QuerySnapshot?
                val sink = target as SendChannel<Any?>
                // A failed query sends nothing, so collectors keep the last ad list they received.
                if (error != null) return
                // Documents that `toObject` can't map are dropped, and a null snapshot gives an
                // empty list. The video field is tried in the order `videoUrl`, `videoURL`,
                // `videUrl`, then the mapped value.
                val ads = snapshot?.documents?.mapNotNull { doc ->
                    doc.toObject(Ad::class.java)?.let { ad ->
                        ad.copy(
                            id = doc.id,
                            videoUrl = doc.getString("videoUrl")
                                ?: doc.getString("videoURL")
                                ?: doc.getString("videUrl")
                                ?: ad.videoUrl,
                            storyTitle = doc.getString("storyTitle") ?: ad.storyTitle,
                            storyCircleMode = doc.getString("storyCircleMode") ?: ad.storyCircleMode,
                            storyCircleTarget = doc.getString("storyCircleTarget") ?: ad.storyCircleTarget,
                        )
                    }
                } ?: emptyList()
                sink.trySend(ads)
            }
            1 -> {
                val sink = target as SendChannel<Any?>
                // A missing document or a failed read gives an empty map, so the defaults apply:
                // cards are enabled and there are no overrides or sections.
                val d = (value as DocumentSnapshot?)?.data ?: emptyMap<String, Any>()
                // An absent or non-Boolean `cardsEnabled` counts as true.
                val cardsEnabled = d["cardsEnabled"] as? Boolean ?: true
                val rawOverrides = d["cardsCityOverrides"] as? Map<*, *> ?: emptyMap<String, Any>()
                val overrides = mutableMapOf<String, Boolean>()
                for ((k, v) in rawOverrides) {
                    // Keys are trimmed and lowercased, so " Moscow " becomes "moscow". Blank or
                    // non-string keys are skipped.
                    val key = (k as? String)?.trim()?.lowercase().orEmpty()
                    if (key.isEmpty()) continue
                    val entry = v as? Map<*, *>
                    // An entry without a Boolean `isServiceActive` is left out entirely rather
                    // than given a default.
                    val active = entry?.get("isServiceActive") as? Boolean
                    if (active != null) {
                        overrides[key] = active
                        // The same value is also stored under the key's alternate form.
                        val asciiKey = CityAliases.normalizeCity(key)
                        if (asciiKey.isNotEmpty()) overrides[asciiKey] = active
                    }
                }
                // `appSections` is a two-level map from section key to state flags, and both
                // levels are normalised the same way as the override keys.
                val rawSections = d["appSections"] as? Map<*, *> ?: emptyMap<String, Any>()
                val appSections = mutableMapOf<String, Map<String, Boolean>>()
                for ((k, v) in rawSections) {
                    val sectionKey = (k as? String)?.trim()?.lowercase().orEmpty()
                    if (sectionKey.isEmpty()) continue
                    // A section whose value is not a map is skipped.
                    val sectionVal = v as? Map<*, *> ?: continue
                    val parsedSection = mutableMapOf<String, Boolean>()
                    for ((sk, sv) in sectionVal) {
                        val stateKey = (sk as? String)?.trim()?.lowercase().orEmpty()
                        if (stateKey.isEmpty()) continue
                        val active = sv as? Boolean
                        // Flags that are not Booleans are dropped without an error.
                        if (active != null) parsedSection[stateKey] = active
                    }
                    // A section with no valid flags is left out, so looking it up gives null
                    // rather than an empty map.
                    if (parsedSection.isNotEmpty()) {
                        appSections[sectionKey] = parsedSection
                        val asciiSectionKey = CityAliases.normalizeCity(sectionKey)
                        if (asciiSectionKey.isNotEmpty()) appSections[asciiSectionKey] = parsedSection
                    }
                }
                sink.trySend(AioServiceVisibilitySnapshot(cardsEnabled, overrides, appSections, true))
            }
            2 -> {
                val snapshot = value as QuerySnapshot?
                val sink = target as SendChannel<Any?>
                if (error != null) return
                // Unmappable documents are dropped, and a failed query sends nothing.
                val vehicleTypes = snapshot?.documents?.mapNotNull { it.toObject(LogisticsVehicleType::class.java) }
                    ?: emptyList()
                sink.trySend(vehicleTypes)
            }
            3 -> {
                val sink = target as SendChannel<Any?>
                // This kind carries no data: every event, even one with an error, sends `Unit` as
                // a change signal.
                sink.trySend(Unit)
            }
            4 -> {
                val doc = value as DocumentSnapshot?
                val sink = target as SendChannel<Any?>
                if (error != null || doc == null || !doc.exists()) {
                    // A missing document yields an empty summary; a failed read yields null.
                    sink.trySend(if (error == null) SupportInboxSummary() else null)
                    return
                }
                // Absent fields become empty strings and an unread count of zero.
                val lastMessageText = doc.getString("lastMessageText").orEmpty()
                val lastSenderRole = doc.getString("lastSenderRole").orEmpty()
                // The `Long` is narrowed to `Int`, so counts outside the `Int` range wrap around.
                val unreadForUser = (doc.getLong("unreadForUser") ?: 0L).toInt()
                sink.trySend(
                    SupportInboxSummary(
                        lastMessageText = lastMessageText,
                        lastSenderRole = lastSenderRole,
                        unreadForUser = unreadForUser,
                        lastMessageAt = doc.getTimestamp("lastMessageAt")?.toDate(),
                        updatedAt = doc.getTimestamp("updatedAt")?.toDate(),
                    )
                )
            }
            else -> {
                val snapshot = value as QuerySnapshot?
                val sink = target as SendChannel<Any?>
                // A failed query sends an empty list, which replaces the previous message list.
                if (error != null) {
                    sink.trySend(emptyList<SupportMessage>())
                    return
                }
                sink.trySend(
                    snapshot?.documents.orEmpty().map { doc ->
                        val createdAtValue = doc.get("createdAt")
                        // `createdAt` is accepted as a `Timestamp` or a `Date`. Any other type, or
                        // a missing field, gives null.
                        val createdAtDate = when (createdAtValue) {
                            is Timestamp -> createdAtValue.toDate()
                            is Date -> createdAtValue
                            else -> null
                        }
                        // Document order is kept. A blank `senderRole` becomes "user", a blank
                        // `senderName` becomes null, and a missing `read` is false.
                        SupportMessage(
                            id = doc.id,
                            text = doc.getString("text").orEmpty(),
                            senderRole = doc.getString("senderRole").orEmpty().ifBlank { "user" },
                            senderName = doc.getString("senderName").orEmpty().ifBlank { null },
                            createdAt = createdAtDate,
                            read = doc.get("read", Boolean::class.javaObjectType) ?: false,
                        )
                    }
                )
            }
        }
    }
}
