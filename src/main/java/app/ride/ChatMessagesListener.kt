/*
 * Turns Firestore snapshots into ChatMessage lists and sends them to the producer channel. Branch
 * 0 reads the embedded messages array of a chat document, and any other branch reads message
 * documents from a query. Branch 0 records in the shared flag whether that document exists, and
 * the other branch emits only while the flag is false. A snapshot that arrives with an error emits
 * nothing and leaves the flag unchanged.
 */
package app.ride

import kotlinx.coroutines.channels.ProducerScope
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.ChatMessage
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref
import com.google.firebase.Timestamp

internal class ChatMessagesListener<T>(
  private val hasMessages: Ref.BooleanRef,
  private val callback: ProducerScope<Any?>,
  private val dependency: RideChatRepository,
  private val branch: Int,
) : EventListener<T> {
  override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
    when (branch) {
      0 -> {
        val snapshot = value as DocumentSnapshot?
        if (error == null) {
          // A missing document clears the flag and sends nothing here, which lets the other
          // branch's later snapshots through.
          val exists = snapshot != null && snapshot.exists()
          hasMessages.element = exists
          if (exists) {
            val document = requireNotNull(snapshot)
            val rawMessages = document.get("messages") as? List<*>
            val mappedMessages =
              rawMessages
                ?.mapNotNull { raw ->
                  val map = raw as? Map<*, *> ?: return@mapNotNull null
                  // Drops entries that are not maps or that have neither a string content nor a
                  // string text; content is preferred when both exist.
                  val content = map["content"] as? String ?: map["text"] as? String ?: return@mapNotNull null
                  ChatMessage(
                    id = map["id"] as? String ?: UUID.randomUUID().toString(),
                    senderId = map["senderId"] as? String ?: "",
                    text = content,
                    createdAt =
                      when (val value = map["timestamp"] ?: map["createdAt"]) {
                        is Timestamp -> value.toDate()
                        is Date -> value
                        is Number -> Date(value.toLong())
                        else -> Date()
                      },
                  )
                }
                ?.sortedBy { it.createdAt }
                .orEmpty()
            callback.trySend(mappedMessages)
          }
        }
      }
      else -> {
        val snapshot = value as QuerySnapshot?
        // Falls back to the ride's message subcollection while no chat document exists.
        if (error == null && !hasMessages.element) {
          val messages =
            snapshot
              ?.documents
              ?.mapNotNull { doc ->
                val text = doc.getString("text")
                // Documents without a text string are skipped, and the rest keep the snapshot's
                // document order.
                if (text == null) {
                  null
                } else {
                  ChatMessage(
                    id = doc.id,
                    senderId = doc.getString("senderId") ?: "",
                    text = text,
                    createdAt = dependency.readDate(doc, "createdAt") ?: Date(),
                  )
                }
              }
              .orEmpty()
          callback.trySend(messages)
        }
      }
    }
  }
}
