/*
 * A Firestore snapshot listener whose integer kind picks one of five handlers, each sending parsed
 * results into the producer scope passed as target: ride chat summaries, driver coordinates, a
 * single driver, notifications or a user. The source argument holds what each handler needs,
 * either a repository or a mutable reference to the last sent key. Every send uses trySend, so a
 * full or closed channel drops the value instead of suspending.
 */
package app.ride

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import app.parsing.RideDocumentParser
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Driver
import com.seltetix.core.models.User
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlinx.coroutines.channels.ProducerScope

class RideListener<T>(
    private val kind: Int,
    private val target: Any,
    private val source: Any
) : EventListener<T> {
    override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
        when (kind) {
            // Chat summaries. An error sends an empty list. Otherwise each document becomes a
            // summary, sorted by updatedAt in ascending order, so the chat updated most recently
            // comes last.
            0 -> {
                val snapshots = value as QuerySnapshot?
                val collector = target as ProducerScope<Any?>
                if (error != null) {
                    collector.trySend(emptyList<Any>())
                    return
                }
                val summaries = snapshots?.documents.orEmpty()
                    .map { doc ->
                        val chat = (source as RideChatRepository).toChat(doc)
                        // The preview uses the last message's content, then its text field, and a
                        // blank string becomes null; updatedAt falls back to the chat's createdAt.
                        val last = chat.messages.lastOrNull() as Map<*, *>?
                        val preview = (last?.get("content") as? String)
                            ?: (last?.get("text") as? String)
                        RideChatSummary(
                            rideId = chat.rideId,
                            driverName = chat.driverName,
                            passengerName = chat.passengerName,
                            lastMessageText = preview?.takeIf { it.isNotBlank() },
                            updatedAt = (source as RideChatRepository).readDate(doc, "updatedAt") ?: chat.createdAt
                        )
                    }
                    .sortedBy { it.updatedAt }
                collector.trySend(summaries)
            }
            1 -> {
                val snapshot = value as QuerySnapshot?
                val collector = target as ProducerScope<Any?>
                if (error != null) {
                    collector.trySend(emptyList<Any>())
                    return
                }
                // Each coordinate comes from the dotted currentLocation path as any number, or
                // else from the nested map only when the value there is a Double. A document is
                // dropped if either value is missing, not finite, or outside -90..90 for latitude
                // or -180..180 for longitude.
                val coordinates = snapshot
                    ?.documents
                    .orEmpty()
                    .mapNotNull { document ->
                        val lat = document.get("currentLocation.latitude", Number::class.java)?.toDouble()
                            ?: ((document.get("currentLocation") as? Map<*, *>)?.get("latitude") as? Double)
                        val lng = document.get("currentLocation.longitude", Number::class.java)?.toDouble()
                            ?: ((document.get("currentLocation") as? Map<*, *>)?.get("longitude") as? Double)
                        if (
                            lat == null ||
                            lng == null ||
                            lat.isInfinite() ||
                            lat.isNaN() ||
                            lng.isInfinite() ||
                            lng.isNaN() ||
                            lat !in -90.0..90.0 ||
                            lng !in -180.0..180.0
                        ) {
                            return@mapNotNull null
                        }
                        Coordinate(lat, lng)
                    }
                    .sortedWith(compareBy<Coordinate> { it.latitude }.thenBy { it.longitude })
                // Rounded positions form a key, so an unchanged set of drivers is not sent again.
                val driverKey = buildString(coordinates.size * 18) {
                    // Sorting first makes the key independent of document order. Each axis is
                    // multiplied by 10,000 and rounded, so 12.34567 and -45.6 give
                    // "123457:-456000;", and shifts smaller than about 0.00005 degrees leave the
                    // key unchanged.
                    for (coordinate in coordinates) {
                        append((coordinate.latitude * 10_000.0).roundToLong())
                        append(':')
                        append((coordinate.longitude * 10_000.0).roundToLong())
                        append(';')
                    }
                }
                // The key is stored before sending, so a later identical set is skipped even if
                // this send was dropped.
                val stateRef = this.source as Ref.ObjectRef<String?>
                if (driverKey == stateRef.element) return
                stateRef.element = driverKey
                collector.trySend(coordinates)
            }
            // A single driver document. An error sends nothing, and a missing snapshot sends null.
            2 -> {
                val drivers = source as DriverRefs
                val document = value as DocumentSnapshot?
                if (error == null) {
                    // The map-based parser is only tried when the automatic mapping throws.
                    val driver = document?.let { doc ->
                        runCatching { doc.toObject(Driver::class.java) }
                            .recoverCatching {
                                // When the document has no data, the non-null assertion throws
                                // inside recoverCatching, and getOrNull turns the result into
                                // null.
                                RideDocumentParser.parseDriver(doc.id, doc.data!!.mapValues { entry -> entry.value })
                            }
                            .getOrNull()
                    }
                    (target as ProducerScope<Any?>).trySend(driver)
                }
            }
            // A null snapshot sends an empty list.
            3 -> {
                val snapshot = value as QuerySnapshot?
                (target as ProducerScope<Any?>).trySend(
                    snapshot?.let { with(source as NotificationRepository) { it.toNotifications() } }.orEmpty()
                )
            }
            4 -> {
                val document = value as DocumentSnapshot?
                val collector = target as ProducerScope<Any?>
                if (error != null) {
                    collector.trySend(null)
                    return
                }
                // Automatic mapping is tried first, with the document id copied in. If it throws
                // or returns null, parseUser reads the raw fields instead.
                val user = document?.let {
                    runCatching { it.toObject(User::class.java)?.copy(id = it.id) }.getOrNull()
                        ?: UserRepository.parseUser(it.id, it.data)
                }
                collector.trySend(user)
            }
        }
    }
}
