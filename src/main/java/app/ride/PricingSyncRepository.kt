package app.ride

import app.firebase.FirestoreProvider
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.seltetix.core.models.SupportMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class PricingSyncRepository {
    /** The signed-in user's support conversation, oldest message first, as loadMessages keeps it. */
    val messages = MutableStateFlow<List<SupportMessage>>(emptyList())

    /**
     * Follows the conversation's messages (FirestoreResultListener's message kind) into [messages]
     * until the caller is cancelled; each update marks the support side's messages read.
     */
    suspend fun loadMessages() {
        val uid = FirestoreProvider.session().currentUser?.uid ?: return
        val query = conversationRef(uid).collection("messages").orderBy("createdAt", Query.Direction.ASCENDING)
        callbackFlow<Any?> {
            val registration = query.addSnapshotListener(FirestoreResultListener(this, 5))
            awaitClose(ListenerRegistrationCleanup(registration, 0))
        }.collect { list ->
            @Suppress("UNCHECKED_CAST")
            messages.value = list as List<SupportMessage>
            markMessagesRead()
        }
    }

    /** The conversation's summary (last message, unread count) as FirestoreResultListener's summary kind reads it. */
    fun inboxSummary(userId: String) = callbackFlow<Any?> {
        val registration = conversationRef(userId).addSnapshotListener(FirestoreResultListener(this, 4))
        awaitClose(ListenerRegistrationCleanup(registration, 0))
    }

    /**
     * Syncs the support conversation (runSuspendTask, SyncRequestLambda): follows its messages as
     * loadMessages does, for [userId] where given only while it is the signed-in user's (guess).
     */
    suspend fun sync(userId: String? = null) {
        if (userId == null || userId == FirestoreProvider.session().currentUser?.uid) loadMessages()
    }

    fun conversationRef(userId: String) = FirestoreProvider.firestore().collection("support_inbox").document(userId)

    /**
     * Returns silently when no user is signed in.
     */
    suspend fun markMessagesRead() {
        val uid = FirestoreProvider.session().currentUser?.uid ?: return
        // Failures of either step are ignored.
        runCatching {
            conversationRef(uid).set(mapOf("unreadForUser" to 0), SetOptions.merge()).await()
        }
        // Runs even if zeroing the counter failed, and the counter is not restored if this step
        // fails.
        runCatching {
            val messages = conversationRef(uid).collection("messages")
                .whereEqualTo("read", false)
                .get(Source.DEFAULT)
                .await()
            val batch = FirestoreProvider.firestore().batch()
            var didUpdate = false
            for (document in messages.documents) {
                val senderRole = document.getString("senderRole")?.lowercase()
                // Lowercasing lets "User" match. A missing senderRole also counts as not the user,
                // so it is marked read.
                if (senderRole != "user") {
                    batch.update(document.reference, "read", true)
                    didUpdate = true
                }
            }
            // Nothing is committed when every unread message came from the user.
            if (didUpdate) batch.commit().await()
        }
    }

    /** The chat field's text sent as a message (DeferredAction kind 17: blank ignored, the field cleared first). */
    suspend fun applyCode(code: String) = sendMessage(code)

    suspend fun sendMessage(text: String) {
        val clean = text.trim()
        if (clean.isEmpty()) return
        val uid = FirestoreProvider.session().currentUser?.uid ?: return
        val messageData = mapOf(
            "text" to clean,
            "senderRole" to "user",
            "createdAt" to FieldValue.serverTimestamp(),
            "read" to false,
        )
        // Unlike markMessagesRead, failures here reach the caller. If the summary write fails, the
        // message still exists.
        conversationRef(uid).collection("messages").add(messageData).await()
        val profile = mapOf(
            "lastMessageText" to clean,
            "lastMessageAt" to FieldValue.serverTimestamp(),
            "lastSenderRole" to "user",
            "updatedAt" to FieldValue.serverTimestamp(),
        )
        conversationRef(uid).set(profile, SetOptions.merge()).await()
    }
}
