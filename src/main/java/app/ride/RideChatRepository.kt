/*
 * Stores and updates per-ride chat documents in Firestore, where each participant has a fixed
 * character budget. sendMessage runs a transaction that reads the ride or shipment document and
 * the chat document. It creates the chat if it is absent, checks the ride status, the lock and the
 * budget, and then appends the message while charging the sender's counter. toChat and readDate
 * turn a stored chat document into a RideChatSeed with defaults for missing fields.
 */
package app.ride

import app.firebase.FirestoreProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await
import com.google.firebase.Timestamp
import java.util.Date
import com.seltetix.core.models.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

class RideChatRepository {

    /**
     * A chat document's id is the ride id passed to sendMessage, including any shipment prefix.
     */
    internal val chatsCollection = FirestoreProvider.firestore().collection("rideChats")

    private val shipmentPrefix = "shipment_"

    /**
     * Missing fields fall back to defaults rather than failing: rideId uses the document id, the
     * counters use 0, the limit uses 100, and createdAt uses the current time.
     */
    internal fun toChat(snapshot: DocumentSnapshot): RideChatSeed {
        val rideId = snapshot.getString("rideId") ?: snapshot.id
        val passengerId = snapshot.getString("passengerId") ?: ""
        val driverId = snapshot.getString("driverId") ?: ""
        val passengerName = snapshot.getString("passengerName") ?: ""
        val driverName = snapshot.getString("driverName") ?: ""
        val rawMessages = snapshot.get("messages") as? List<*> ?: emptyList<Any?>()
        // Entries that are not maps are dropped silently.
        val messages = rawMessages.mapNotNull { it as? Map<*, *> }
        val passengerCharsUsed = snapshot.getLong("passengerCharsUsed")?.toInt() ?: 0
        val driverCharsUsed = snapshot.getLong("driverCharsUsed")?.toInt() ?: 0
        val charLimit = snapshot.getLong("charLimit")?.toInt() ?: 100
        val isLocked = snapshot.getBoolean("isLocked") ?: false
        val createdAt = readDate(snapshot, "createdAt") ?: Date()
        val rideCompletedAt = readDate(snapshot, "rideCompletedAt")
        return RideChatSeed(
            rideId = rideId,
            passengerId = passengerId,
            driverId = driverId,
            passengerName = passengerName,
            driverName = driverName,
            messages = messages,
            passengerCharsUsed = passengerCharsUsed,
            driverCharsUsed = driverCharsUsed,
            charLimit = charLimit,
            isLocked = isLocked,
            createdAt = createdAt,
            rideCompletedAt = rideCompletedAt
        )
    }

    /**
     * Accepts a Firestore Timestamp, a Date, or a number read as epoch milliseconds. Any other
     * type, or an absent field, gives null.
     */
    internal fun readDate(snapshot: DocumentSnapshot, field: String): Date? {
        return when (val raw = snapshot.get(field)) {
            is Timestamp -> raw.toDate()
            is Date -> raw
            is Number -> Date(raw.toLong())
            else -> null
        }
    }

    suspend fun sendMessage(
        rideId: String,
        senderId: String,
        text: String,
        senderName: String
    ) {
        val trimmed = text.trim()
        // Blank text is ignored without touching Firestore or raising an error.
        if (trimmed.isEmpty()) return

        val chatRef = chatsCollection.document(rideId)
        // Shipment chats are keyed by the prefixed id, the shipment document by the bare id.
        val rideRef = if (rideId.startsWith(shipmentPrefix)) {
            FirestoreProvider.firestore().collection("shipments").document(rideId.removePrefix(shipmentPrefix))
        } else {
            FirestoreProvider.firestore().collection("rides").document(rideId)
        }

        // Firestore transactions must do all their reads before any write. That is why both tx.get
        // calls come before the first tx.set, and the block may be re-run if the documents change
        // concurrently.
        FirestoreProvider.firestore().runTransaction { tx ->
            val ride = tx.get(rideRef)
            if (!ride.exists()) throw IllegalStateException("Ride not found.")

            // The sender counts as the passenger only when their id equals the ride's userId.
            // Every other sender is charged against the driver counter.
            val isPassenger = ride.getString("userId") == senderId
            // When the chat is auto-created below, this snapshot still describes a missing
            // document, so the limit and counters read later fall back to 100 and 0.
            var chat = tx.get(chatRef)
            if (!chat.exists()) {
                val now = Date()
                val autoCreatePayload = mapOf(
                    "rideId" to rideId,
                    "passengerId" to (ride.getString("userId") ?: ""),
                    "driverId" to (ride.getString("driverId") ?: ""),
                    "passengerName" to (ride.getString("passengerName") ?: ""),
                    "driverName" to (ride.getString("driverName") ?: ""),
                    "messages" to emptyList<Map<String, Any>>(),
                    "passengerCharsUsed" to 0,
                    "driverCharsUsed" to 0,
                    "charLimit" to 100,
                    "isLocked" to false,
                    "createdAt" to now,
                    "rideCompletedAt" to ride.getDate("completedAt"),
                    "updatedAt" to now
                )
                tx.set(chatRef, autoCreatePayload)
            }

            // A ride with no status is treated as "requested" and rejected. Throwing aborts the
            // whole transaction, including the auto-create write queued above.
            val rideStatus = ride.getString("status") ?: "requested"
            if (rideStatus != "inProgress") {
                throw IllegalStateException("Chat is available during active ride only.")
            }

            val alreadyLocked = chat.get("isLocked") as? Boolean ?: false
            if (alreadyLocked) {
                throw IllegalStateException("Chat locked.")
            }

            val charLimit = chat.getLong("charLimit")?.toInt() ?: 100
            val passengerUsed = chat.getLong("passengerCharsUsed")?.toInt() ?: 0
            val driverUsed = chat.getLong("driverCharsUsed")?.toInt() ?: 0

            val usedBySender = if (isPassenger) passengerUsed else driverUsed
            // This is the sender's own remaining budget. The other participant's usage does not
            // reduce it.
            val remaining = charLimit - usedBySender
            if (remaining <= 0) {
                tx.update(chatRef, mapOf("isLocked" to true, "updatedAt" to Date()))
                throw IllegalStateException("Character limit reached.")
            }

            // For example, with a limit of 100, 90 characters used and a 15-character message, 10
            // characters are kept, nextUsed is 100, the chat locks and isTruncated is true.
            val allowed = trimmed.take(remaining)
            val nextUsed = usedBySender + allowed.length
            val nowLock = nextUsed >= charLimit

            val message = mapOf(
                "senderId" to senderId,
                "senderName" to (if (senderName.isBlank()) if (isPassenger) "Passenger" else "Captain" else senderName),
                "text" to allowed,
                "isTruncated" to (allowed.length != trimmed.length),
                "createdAt" to Date()
            )

            // arrayUnion skips elements equal to ones already stored. The per-message createdAt
            // keeps repeated texts distinct.
            val updates = mutableMapOf<String, Any>(
                "messages" to FieldValue.arrayUnion(message),
                "updatedAt" to Date(),
                if (nowLock) "isLocked" to true else "isLocked" to false
            )
            if (isPassenger) {
                updates["passengerCharsUsed"] = nextUsed
            } else {
                updates["driverCharsUsed"] = nextUsed
            }
            // A merge set writes only these fields and leaves the participant fields written at
            // creation in place.
            tx.set(chatRef, updates, com.google.firebase.firestore.SetOptions.merge())

            if (nowLock) {
                tx.update(
                    chatRef,
                    mapOf(
                        "isLocked" to true,
                        "updatedAt" to Date()
                    )
                )
            }
            // The transaction function must return a value, and null serves as the result here.
            null
        }.await()
    }

    /** The ride's chat messages, oldest first, as they change (the chat document, or the ride's messages before it exists). */
    @Suppress("UNCHECKED_CAST")
    fun observeMessages(rideId: String): Flow<List<ChatMessage>> =
        callbackFlow<Any?> { collectChatMessages(this@RideChatRepository, rideId) }.map { it as List<ChatMessage> }
}
